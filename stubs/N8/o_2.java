// Stand-in for Retrofit's @POST, under its shrunk name.
package N8;

public @interface o_2 {
    String value();
}
