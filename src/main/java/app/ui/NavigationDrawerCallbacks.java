package app.ui;

/**
 * What an activity hosting the NavigationDrawerFragment implements; the drawer keeps it as its
 * callbacks while attached.
 */
public interface NavigationDrawerCallbacks {
}
