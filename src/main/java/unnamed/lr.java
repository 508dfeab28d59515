package unnamed;

import androidx.activity.ComponentActivity;

/** The activity base MainActivity extends: androidx's ComponentActivity. */
public class lr extends ComponentActivity {
}
