// Stand-in for Retrofit's Call (Retrofit is not a dependency of this build), under its shrunk name.
package L8;

public interface d_2<T> {}
