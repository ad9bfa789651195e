// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package platformviews;

public interface ViewRequestHandler {
    void createPlatformView(CreationRequest request);

    void createPlatformViewLayer(CreationRequest request);

    long createTextureLayer(CreationRequest request);

    void dispose(int viewId);

    void resize(ResizeRequest request, ResultRelay onComplete);

    void offset(int viewId, double top, double left);

    void onTouch(TouchEvent event);

    void setDirection(int viewId, int direction);

    void clearFocus(int viewId);

    void setSynchronizeToNative(boolean value);

    boolean isSurfaceControlEnabled();
}
