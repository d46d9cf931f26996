package durban;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 图片裁剪：按 aspectRatio 取每张图中间的区域（可先旋转），缩到 maxWidthHeight 以内，
 * 按 compressFormat（0 JPEG、1 PNG）和 compressQuality 写入 outputDirectory；
 * 结果由 onActivityResult(requestCode) 带回，用 parseResult 取出新文件的路径。
 * gesture 与 Controller 的缩放项不起作用：这里的裁剪页只有旋转与确定。
 */
public class Durban {
    static final String KEY_INPUT = "durban_input";
    static final String KEY_TITLE = "durban_title";
    static final String KEY_OUTPUT = "durban_output";
    static final String KEY_MAX_WIDTH = "durban_max_width";
    static final String KEY_MAX_HEIGHT = "durban_max_height";
    static final String KEY_ASPECT_X = "durban_aspect_x";
    static final String KEY_ASPECT_Y = "durban_aspect_y";
    static final String KEY_FORMAT = "durban_format";
    static final String KEY_QUALITY = "durban_quality";
    static final String KEY_CONTROLLER = "durban_controller";
    static final String KEY_RESULT = "durban_result";

    private final Activity activity;
    private final Intent intent;
    private int requestCode;

    private Durban(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, DurbanActivity.class);
    }

    public static Durban with(Activity activity) {
        return new Durban(activity);
    }

    public static ArrayList<String> parseResult(Intent data) {
        return data.getStringArrayListExtra(KEY_RESULT);
    }

    public Durban title(String title) {
        intent.putExtra(KEY_TITLE, title);
        return this;
    }

    public Durban inputImagePaths(ArrayList<String> paths) {
        intent.putStringArrayListExtra(KEY_INPUT, paths);
        return this;
    }

    public Durban outputDirectory(String directory) {
        intent.putExtra(KEY_OUTPUT, directory);
        return this;
    }

    public Durban maxWidthHeight(int width, int height) {
        intent.putExtra(KEY_MAX_WIDTH, width);
        intent.putExtra(KEY_MAX_HEIGHT, height);
        return this;
    }

    public Durban aspectRatio(float x, float y) {
        intent.putExtra(KEY_ASPECT_X, x);
        intent.putExtra(KEY_ASPECT_Y, y);
        return this;
    }

    public Durban compressFormat(int format) {
        intent.putExtra(KEY_FORMAT, format);
        return this;
    }

    public Durban compressQuality(int quality) {
        intent.putExtra(KEY_QUALITY, quality);
        return this;
    }

    public Durban gesture(int gesture) {
        return this;
    }

    public Durban controller(Controller controller) {
        intent.putExtra(KEY_CONTROLLER, controller);
        return this;
    }

    public Durban requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        activity.startActivityForResult(intent, requestCode);
    }
}
