// Stand-in for Retrofit's @Body, under its shrunk name.
package N8;

public @interface a_2 {}
