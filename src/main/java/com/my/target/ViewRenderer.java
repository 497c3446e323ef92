/*
 * Builds a BaseRenderer whose configuration gets its presenter and callback from PresenterFactory
 * and CallbackFactory using one integer kind, with no footer and no dismiss option.
 */
package com.my.target;

/**
 * Renderer whose presenter and callback are chosen by an integer kind
 */
public class ViewRenderer extends BaseRenderer {

    private ViewRenderer(SlotParams slotParams, int kind, AdBanner.Listener adBanner) {
        super(new RendererConfig(kind), slotParams, adBanner);
    }

    /**
     * The private constructor wraps kind in a RendererConfig and hands it to BaseRenderer.
     */
    public static BaseRenderer create(SlotParams slotParams, AdBanner.Listener adBanner, int kind) {
        return new ViewRenderer(slotParams, kind, adBanner);
    }

    public static class RendererConfig implements BaseRenderer.Config {
        /**
         * Passed unchanged to both factories, so the same value selects presenter and callback.
         */
        private final int kind;

        public RendererConfig(int kind) {
            this.kind = kind;
        }

        @Override
        public boolean isDismissable() {
            return false;
        }

        @Override
        public Presenter createPresenter() {
            return PresenterFactory.create(kind);
        }

        @Override
        public AdProcessor getFooter() {
            return null;
        }

        @Override
        public RendererCallback createCallback() {
            return CallbackFactory.create(kind);
        }
    }
}
