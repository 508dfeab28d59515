package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** A remembered activity-result launcher as the appearance page holds its pickers. */
public abstract class ResultLauncher extends ActivityResultLauncher {
}
