/*
 * Stores two crop settings in private SharedPreferences: a scale-lock flag and a crop ratio
 * string. Each setting has its own preferences file, and its key has the same name as that file.
 * Writes use commit(), so they block until the value is stored and a later read in the same
 * process sees it.
 */
package durban.widget;

import android.content.Context;
import android.content.SharedPreferences;

public class CropUtils {

    public static void setIsCropScaleLock(Context mContext, boolean lock){
        SharedPreferences sp = mContext.getSharedPreferences("IsCropScaleLock",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsCropScaleLock", lock);
        editor.commit();
    }

    public static boolean isCropScale(Context mContext){
        SharedPreferences prefs = mContext.getSharedPreferences("IsCropScaleLock",Context.MODE_PRIVATE);
        return prefs.getBoolean("IsCropScaleLock",false);
    }

    public static void saveCropScale(Context mContext, String crop){
        SharedPreferences sp = mContext.getSharedPreferences("ImageCropScale",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ImageCropScale", crop);
        editor.commit();
    }

    public static String readCropScale(Context mContext){
        SharedPreferences prefs = mContext.getSharedPreferences("ImageCropScale",Context.MODE_PRIVATE);
        // Returns the empty string when no ratio was saved, not CROP_1_1 or CROP_3_4, so callers
        // must handle that case.
        return prefs.getString("ImageCropScale","");
    }

    public static final String CROP_1_1 = "1:1";
    public static final String CROP_3_4 = "3:4";

}
