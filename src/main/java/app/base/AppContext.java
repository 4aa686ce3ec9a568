package app.base;

import i.g;

/** The app's base screen: every activity of the app extends it. */
public class AppContext extends g {
}
