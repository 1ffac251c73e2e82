// Stand-in for Retrofit's @Headers, under its shrunk name.
package N8;

public @interface k_2 {
    String[] value();
}
