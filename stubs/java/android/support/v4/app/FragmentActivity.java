// Stand-in for the support library's FragmentActivity, which Baidu mobstat 4.0.7.6 names in its fragment hooks (loaded when StatService.onEvent runs): the androidx class under the old name.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
