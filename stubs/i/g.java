/*
 * Stand-in bridge: `i.g` is androidx.appcompat.app.AppCompatActivity under its obfuscated name.
 */
package i;

import androidx.appcompat.app.AppCompatActivity;

public class g extends AppCompatActivity {
}
