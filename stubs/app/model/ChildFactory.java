// Stand-in for the layout library's child view factory that app/model/ViewBinder binds.
package app.model;

public interface ChildFactory {}
