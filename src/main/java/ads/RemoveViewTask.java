/*
 * Detaches the finished view from its SCMView before letting its old content destroy it; with null
 * content the view is only detached.
 */
package ads;

final class RemoveViewTask implements Runnable {
    final AnimationEndListener listener;
    RemoveViewTask(AnimationEndListener l) { listener = l; }

    @Override
    public final void run() {
        listener.view.removeView(listener.target);
        if (listener.content != null) {
            listener.content.destroy(listener.target);
        }
    }
}
