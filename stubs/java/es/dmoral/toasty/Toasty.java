// Stand-in for Toasty (com.github.GrenderG:Toasty): plain Toasts; an error toast is white text on red.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /**
     * No icon is added here, unlike Toasty, whose error toast shows an icon by default.
     */
    public static Toast error(Context context, CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#D50000"));
            background.setCornerRadius(24 * context.getResources().getDisplayMetrics().density);
            view.setBackground(background);
            TextView text = view.findViewById(android.R.id.message);
            if (text != null) text.setTextColor(Color.WHITE);
        }
        return toast;
    }
}
