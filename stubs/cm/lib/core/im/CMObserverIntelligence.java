// Stand-in for the cm.lib framework's CMObserverIntelligence: a CMObserver whose notify call is named D3.
package cm.lib.core.im;

public class CMObserverIntelligence<T> extends CMObserver<T> {

    public void D3(Action<T> action) {
        forEachObserver(action);
    }
}
