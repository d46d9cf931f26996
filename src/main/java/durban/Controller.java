package durban;

import java.io.Serializable;

/**
 * 裁剪页底部的控制栏设置：enable 显示控制栏，rotation 可旋转，rotationTitle 显示旋转角度，
 * scale、scaleTitle 为缩放项（本裁剪页不提供缩放，见 Durban）
 */
public class Controller implements Serializable {
    boolean enable;
    boolean rotation;
    boolean rotationTitle;
    boolean scale;
    boolean scaleTitle;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Controller controller = new Controller();

        public Builder enable(boolean enable) {
            controller.enable = enable;
            return this;
        }

        public Builder rotation(boolean rotation) {
            controller.rotation = rotation;
            return this;
        }

        public Builder rotationTitle(boolean rotationTitle) {
            controller.rotationTitle = rotationTitle;
            return this;
        }

        public Builder scale(boolean scale) {
            controller.scale = scale;
            return this;
        }

        public Builder scaleTitle(boolean scaleTitle) {
            controller.scaleTitle = scaleTitle;
            return this;
        }

        public Controller build() {
            return controller;
        }
    }
}
