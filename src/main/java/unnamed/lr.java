package unnamed;

import androidx.activity.ComponentActivity;

/** R8's name for the activity base MainActivity extends: androidx's ComponentActivity. */
public class lr extends ComponentActivity {
}
