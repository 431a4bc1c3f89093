package brasaria.android.pay;

import android.content.Context;

/**
 * Looks resources up by name in the app's package.
 */
public class Brasaria_GetResId {

	public static String GetString(Context context, String name)
	{
		// getIdentifier gives 0 for an unknown name, and getString then throws
		// Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
