// Stand-in for the AndroidX data-binding runtime (androidx.databinding): the build tool normally
// generates this interface for the app and the runtime AAR is not served by any registry here.
// The app declares no binding adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
