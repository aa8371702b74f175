/*
 * Robolectric tests of four small pieces, each run on the shared test application. They cover the
 * signature hash collector writing a fixed hex string under sig_hash, and SecureRandomUtil giving
 * two-byte draws that vary. They check that BaseDataAdapter tells both its own observer and the
 * observers registered on its DataSetObservable. They also check that ChildPaddingListener cuts
 * the horizontal padding and zeroes the vertical padding of both children once the container is
 * laid out at 150 px, narrower than the 160 px the children span.
 */
package device.info

import adapter.base.AdapterContracts
import adapter.base.BaseDataAdapter
import android.content.pm.Signature
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import app.widget.padding.ChildPaddingListener
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import crypto.random.SecureRandomUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallPartsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sigHashIsTheMd5OfTheFirstCertificate() {
        // Edits the package info held by the shadow package manager in place, so the collector's
        // own lookup of this package sees these two signatures.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature(byteArrayOf(1, 2, 3, 4)), Signature(byteArrayOf(9)))
        val out = JSONObject()
        assertTrue(SigHashCollector(SdkConfig(), app).addSigHash(out))
        // The expected hex string holds only for the signatures set above.
        assertEquals("08d6c05a21512a79a1dfeb9d2a8f262f", out.getString("sig_hash"))
    }

    @Test
    fun secureRandomGivesTwoFreshBytes() {
        val draws = List(20) { SecureRandomUtil.generateRandomBytes() }
        assertTrue(draws.all { it.size == 2 })
        // All twenty two-byte draws (65536 possible values) agreeing would fail here, so a
        // constant generator fails while a working one almost never does.
        assertTrue(draws.map { it.toList() }.toSet().size > 1)
    }

    @Test
    fun dataAdapterNotifiesItsObserverAndRegisteredObservers() {
        val adapter = object : BaseDataAdapter() {
            override fun getCount() = 0
            override fun getWeight() = 0f
            override fun getView(parent: ViewGroup, position: Int) = View(app)
        }
        // The adapter's own observer adds 1 and the registered one adds 10, so one call of each
        // gives 11, while 1 or 10 shows which was missed.
        var told = 0
        adapter.setObserver(object : AdapterContracts.DataObserver() {
            override fun onChanged() { told++ }
        })
        adapter.dataSetObservable.registerObserver(object : DataSetObserver() {
            override fun onChanged() { told += 10 }
        })
        adapter.notifyDataChanged()
        assertEquals(11, told)
    }

    @Test
    fun overflowingActionsLoseThreeDpOfPadding() {
        val container = QMUILinearLayout(app)
        // Two 80 px wide children are laid out side by side and together span 0 to 160 px.
        repeat(2) { i ->
            container.addView(View(app).apply { setPadding(30, 5, 30, 5); layout(i * 80, 0, i * 80 + 80, 40) })
        }
        val listener = ChildPaddingListener(QMUIDialog.MessageDialogBuilder(app), container)
        listener.onLayoutChange(container, 0, 0, 200, 40, 0, 0, 0, 0)
        assertEquals(30, container.getChildAt(1).paddingLeft)
        // At width 150 the children reach past the container, and each is expected to lose 3 dp of
        // left and right padding: at density 1, 3 × 1 + 0.5 = 3.5 truncates to 3, leaving 27, with
        // top and bottom padding set to 0.
        listener.onLayoutChange(container, 0, 0, 150, 40, 0, 0, 0, 0)
        val shrunk = 30 - (3 * app.resources.displayMetrics.density + 0.5f).toInt()
        for (i in 0..1) container.getChildAt(i).apply { assertEquals(listOf(shrunk, 0, shrunk, 0), listOf(paddingLeft, paddingTop, paddingRight, paddingBottom)) }
    }
}
