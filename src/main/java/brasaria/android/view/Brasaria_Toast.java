package brasaria.android.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the toast at once; callers do not call show().
 */
public class Brasaria_Toast {

	public static void makeText(Context context, String text, int duration)
	{
		// Nothing is returned, so the caller cannot cancel or show the toast again.
		Toast.makeText(context, text, duration).show();
	}
}
