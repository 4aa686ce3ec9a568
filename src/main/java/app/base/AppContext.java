package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base screen: every activity of the app extends it. */
public class AppContext extends AppCompatActivity {
}
