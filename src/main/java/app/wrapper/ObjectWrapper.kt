package app.wrapper

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.A_2
import androidx.appcompat.app.B_2
import androidx.appcompat.app.J
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.j_2
import androidx.appcompat.view.menu.v_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import z.activity.MainActivity
import app.ads.AdLoadedListener
import app.ads.AdRequest
import app.ads.banner.BannerAd
import app.ads.cache.AdCache
import ads.scar.FullscreenAdAdapter
import app.collection.SimpleMap
import app.crosshair.AltPanelState
import app.crosshair.CrosshairLiteView
import app.crosshair.CrosshairOverlay
import app.di.BillingParams
import app.di.ContextModule
import app.errors.AppException
import app.expr.token.GreaterOrEqualOperator
import app.expr.token.GreaterThanOperator
import app.expr.token.LessOrEqualOperator
import app.expr.token.LessThanOperator
import app.expr.token.RelationalOperator
import app.fab.SizeSpec
import app.holder.ValueHolder
import app.http.HeaderList
import app.inject.InstanceProvider
import app.insets.InsetsListener
import app.insets.InsetsSnapshot
import app.layout.ChildLayoutParams
import logging.Logger2
import app.lookup.VariableLookup
import app.media.Checks
import app.media.NetworkTypeMonitor
import app.media.ParsableBytes
import app.media.ResultConsumer
import app.menu.MenuClickRelay
import app.metrics.FrameMetricsListener
import app.navigation.NavigationSelectionHandler
import app.net.ApiCall
import app.net.ApiResponse
import listeners.ExpandedChangeListener
import app.overlay.OverlayLayoutParams
import app.proxy.ValueChecker
import app.reports.ReportController
import app.settings.Settings
import app.settings.SettingsTransform
import app.settings.defaults.DefaultTransform
import app.settings.transform.VersionedTransform
import app.sheet.EdgeCallback
import app.sheet.SheetDialog
import app.startup.StartupReportTask
import app.subtitle.DecoderFactory
import app.subtitle.OutputOptions
import app.subtitle.TimedCues
import app.tabs.Tab
import app.tabs.TabSelectedListener
import app.tabs.TabTitlesLayout
import app.tabs.adapter.TabItem
import app.tabs.adapter.TabsAdapter
import app.tabs.host.TabsController
import app.text.SubtitleCue
import app.text.SubtitleCueBuilder
import app.util.TextUtil
import app.validation.TypeHelper
import app.values.ColorValue
import app.values.DateTimeValue
import app.values.UrlValue
import app.variables.Variable
import app.variables.VariableSource
import app.webvtt.CueInfoBuilder
import app.webvtt.CueParser
import billing.core.EvaluationException
import billing.core.Expression
import billing.core.FunctionArgument
import billing.core.ValueType
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.base.Charsets
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps an untyped target, and kind picks the behaviour where one interface method serves several
 * target types. Each method casts target to the type it needs, so calling one that does not match
 * the wrapped object throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ObjectWrapper(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : InsetsListener,
    InstanceProvider,
    TabSelectedListener,
    VariableLookup,
    ExpandedChangeListener,
    SuccessContinuation<Settings?, Void>,
    SizeSpec,
    v_2,
    j_2,
    com.google.gson.internal.k_2<Any>,
    AdLoadedListener,
    DecoderFactory,
    TypeHelper {

    companion object {

        @Volatile
        @JvmField
        var instance: ObjectWrapper? = null

        /**
         * 确保列表元素的类型与函数参数类型一致
         */
        @JvmStatic
        fun coerceListTypes(
            functionArgument: com.google.android.play.core.appupdate.b_2,
            list: ArrayList<Any?>
        ): ArrayList<Any?> {
            // Indexes past the last declared argument reuse the last type, so a trailing argument
            // governs all extra elements. With 2 argument types and 4 elements, elements 1 to 3
            // are all checked against argTypes[1].
            val argTypes = functionArgument.K()
            return list
                .mapIndexed { index, element ->
                    val argType = (argTypes[index.coerceAtMost(argTypes.lastIndex)] as FunctionArgument).type
                    // Only these nine runtime types are accepted. A null or any other class aborts
                    // the whole list with EvaluationException, even when no conversion would be
                    // needed.
                    val listElementType = when (element) {
                        is Long -> ValueType.INTEGER
                        is Double -> ValueType.NUMBER
                        is Boolean -> ValueType.BOOLEAN
                        is String -> ValueType.STRING
                        is DateTimeValue -> ValueType.DATETIME
                        is ColorValue -> ValueType.COLOR
                        is UrlValue -> ValueType.URL
                        is JSONObject -> ValueType.DICT
                        is JSONArray -> ValueType.ARRAY
                        null -> throw EvaluationException("Unable to find type for null", null)
                        else -> throw EvaluationException("Unable to find type for " + element.javaClass.name, null)
                    }
                    if (argType == listElementType) {
                        element
                    } else {
                        // 如果类型是 Number，则转换为正确的数字类型
                        if (element is Long && argType == ValueType.NUMBER) {
                            element.toDouble()
                        } else {
                            element
                        }
                    }
                }
                .toCollection(ArrayList())
        }

        /**
         * Both operands must be comparable with each other. Any RelationalOperator other than
         * these four throws AppException(13).
         */
        @JvmStatic
        fun compareValues(op: RelationalOperator, left: Comparable<Any>, right: Comparable<Any>): Boolean = when (op) {
            is LessThanOperator -> left < right
            is LessOrEqualOperator -> left <= right
            is GreaterOrEqualOperator -> left >= right
            is GreaterThanOperator -> left > right
            else -> throw AppException(13)
        }
    }

    constructor(params: BillingParams) : this(target = params.productList as zzco, kind = 20)

    constructor(holder: ValueHolder, transform: VersionedTransform) : this(target = holder, kind = 5)

    constructor(provider: () -> Any?, holder: ValueHolder, source: VariableSource) : this(target = holder, kind = 7) {
        lazy { provider() }
    }

    /**
     * Kind chooses a fresh target, and unlisted kinds get an empty HashSet. The header methods
     * below cast target to ArrayList<String>, so they need kind 28.
     */
    constructor(kind: Int) : this(
        target = when (kind) {
            2 -> NetworkTypeMonitor()
            11 -> Rect()
            27 -> ParsableBytes()
            28 -> ArrayList<Any>(20)
            29 -> JSONArray()
            else -> HashSet<Any>()
        },
        kind = kind
    )

    /**
     * Yields null when the name is absent, the same as returning the lookup result directly.
     */
    override fun get(name: String): Variable? {
        val variable = ((target as ValueHolder).value as SimpleMap<Any?, Any?>).getOrDefault(name, null) as Variable?
        if (variable != null) {
            return variable
        }
        return null
    }

    /**
     * A null package name throws instead of returning, so callers of this provider never receive
     * null.
     */
    override fun get(): Any {
        val packageName = ((target as ContextModule).context as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    private fun ignoreMenu(builder: MenuBuilder) {}

    /**
     * A submenu close is matched against the panel of its root menu. For a submenu, q is called
     * first and the panel is then closed with true, whatever allMenusAreClosing says. If no panel
     * holds the menu, nothing happens.
     */
    override fun b(q: MenuBuilder, allMenusAreClosing: Boolean) {
        val parentMenu = q.rootMenu
        val isSubMenu = parentMenu !== q
        val menu = if (isSubMenu) parentMenu else q
        val callback = target as B_2
        val panels: Array<A_2?>? = callback.M
        val panelCount = panels?.size ?: 0
        var i = 0
        var closedPanel: A_2? = null

        while (i < panelCount) {
            val panel = panels!![i]
            if (panel != null && panel.h === menu) {
                closedPanel = panel
                break
            }
            ++i
        }
        if (closedPanel != null) {
            if (isSubMenu) {
                callback.q(closedPanel.a, closedPanel, parentMenu)
                callback.s(closedPanel, true)
            } else {
                callback.s(closedPanel, allMenusAreClosing)
            }
        }
    }

    /**
     * Does nothing without a tabs host, tab items, an item at this position, or an action. The
     * action runs only when its isEnabled expression evaluates to true for the current resolver.
     */
    override fun onTabClicked(call: Tab) {
        val callback = target as TabTitlesLayout
        if (callback.tabsHost == null) {
            return
        }
        val position = call.position    // 获取被选中的页面位置
        val pageActions = callback.tabItems
        if (pageActions != null) {
            val tabItem = pageActions[position] as TabItem?
            val leafRef = if (tabItem == null) null else tabItem.data.action
            if (leafRef != null) {
                val dispatcher = ((callback.tabsHost as TabsController).adapter as TabsAdapter).actionDispatcher
                val bindingContext = dispatcher.bindingContext
                val hostView = bindingContext.view
                val handler = hostView?.getActionHandler()
                val actionBinder = dispatcher.actionBinder
                val resolver = bindingContext.resolver
                if (leafRef.isEnabled.evaluate(resolver) as Boolean) {
                    actionBinder.handleAction(hostView!!, resolver, leafRef, "click", null, handler)
                }
            }
        }
    }

    override fun defaultValue(): JSONArray = target as JSONArray

    override fun endOffset(): Int = (target as ExtendedFloatingActionButton).B

    /**
     * Only a root menu notifies the window callback, and only while G is set and R is not. Always
     * reports true.
     */
    override fun f(q: MenuBuilder): Boolean {
        if (q === q.rootMenu) {
            val callback = target as B_2
            if (callback.G) {
                val originalCallback = callback.m.callback
                if (originalCallback != null && !callback.R) {
                    originalCallback.onMenuOpened(108, q)
                }
            }
        }
        return true
    }

    /**
     * The continuation must be resumed exactly once, and onResponse and onFailure each resume it.
     * A second resume throws IllegalStateException. An unsuccessful response reaches the awaiting
     * caller as an AppException carrying the response, not as a body.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val successful = response.raw.isSuccessful()
        val continuation = target as Continuation<Any?>
        if (successful) {
            continuation.resume(response.body)
        } else {
            continuation.resumeWithException(AppException(response))
        }
    }

    override fun getHeight(): Int = (target as ExtendedFloatingActionButton).measuredHeight

    /**
     * -2 is WRAP_CONTENT for both dimensions.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    /**
     * Strips the collapsed padding from both sides, then adds the start and end offsets. For
     * example 200 - 2*16 + 8 + 8 = 184.
     */
    override fun getWidth(): Int {
        val extendedButton = target as ExtendedFloatingActionButton
        return extendedButton.measuredWidth - extendedButton.collapsedPadding * 2 + extendedButton.A + extendedButton.B
    }

    /**
     * Returning false lets the caller keep handling the item.
     */
    override fun h(q: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            17 -> {
                val actionMenuPresenter = (target as ActionMenuView).B
                if (actionMenuPresenter != null) {
                    val toolbar = (actionMenuPresenter as MenuClickRelay).owner as Toolbar
                    // The toolbar's own handler gets the item first. The J callback is asked only
                    // when that handler declines.
                    val handled = toolbar.H_3.a(item) ||
                        toolbar.J?.let { ((it as ValueHolder).value as J).e.b.onMenuItemSelected(0, item) } == true
                    if (handled) {
                        return true
                    }
                }
                return false
            }
            else -> {
                val listener = (target as BottomNavigationView).f
                if (listener != null) {
                    val selectionHandler = listener as NavigationSelectionHandler
                    val activity = selectionHandler.activity as MainActivity
                    (selectionHandler.titleView as TextView).text = "Game"
                    val itemId = item.itemId
                    val itemIds = selectionHandler.itemIds as IntArray
                    val sectionView = selectionHandler.sectionView as TextView
                    val pager = selectionHandler.pager as ViewPager2
                    // The pager index of each branch equals that item's position in itemIds, so
                    // the two orders must match.
                    if (itemId == itemIds[0]) {
                        sectionView.text = "Launcher"
                        pager.d(0, false)
                        activity.currentPage = activity.launcherPage
                    } else if (itemId == itemIds[1]) {
                        sectionView.text = "Recorder"
                        pager.d(1, false)
                        activity.currentPage = activity.recorderPage
                    } else if (itemId == itemIds[2]) {
                        sectionView.text = "Activity"
                        pager.d(2, false)
                        // The activity page is resumed before it becomes current.
                        activity.activityPage?.onResume()
                        activity.currentPage = activity.activityPage
                    } else {
                        if (itemId != itemIds[3]) {
                            // An unknown id returns true without switching pages.
                            return true
                        }
                        sectionView.text = "Mode"
                        pager.d(3, false)
                        activity.currentPage = activity.modePage
                    }
                }
                return false
            }
        }
    }

    override fun onTabSelected(call: Tab) {
        val config = (target as TabTitlesLayout).tabsHost ?: return
        // The tab position is used directly as the pager index, so tabs and pages must share one
        // order.
        val position = call.position    // 获取被选中的页面位置
        ((config as TabsController).adapter as TabsAdapter).pager.setCurrentItem(position)  // 切换到被选中的页面
    }

    override fun onFailure(call: ApiCall, thr: Throwable) {
        (target as Continuation<Any?>).resumeWithException(thr)
    }

    override fun startOffset(): Int = (target as ExtendedFloatingActionButton).A

    override fun onApplyInsets(v: View, originalInsets: InsetsSnapshot): InsetsSnapshot {
        when (kind) {
            1 -> {
                val layout1 = target as CoordinatorLayout
                // Work is skipped when equal insets arrive again. Drawing stays enabled while
                // there is a top inset or a background.
                if (!Objects.equals(layout1.o, originalInsets)) {
                    layout1.o = originalInsets
                    val layoutDrawableNeeded = originalInsets.topInset() > 0
                    layout1.p = layoutDrawableNeeded
                    layout1.setWillNotDraw(!layoutDrawableNeeded && layout1.background == null)
                    val impl = originalInsets.impl
                    if (!impl.isConsumed()) {
                        for (index in 0 until layout1.childCount) {
                            val childView: View = layout1.getChildAt(index)
                            if (childView.getFitsSystemWindows()) {
                                val layoutParams = childView.layoutParams as ChildLayoutParams
                                if (layoutParams.behavior != null && impl.isConsumed()) {
                                    break
                                }
                            }
                        }
                    }
                    // Relayout runs only after the insets changed. The insets are returned
                    // unconsumed either way.
                    layout1.requestLayout()
                }
            }
            else -> {
                val dialog = target as SheetDialog
                // Removing the previous callback first keeps exactly one edge callback registered,
                // however many times insets are dispatched.
                val oldCallback = dialog.edgeCallback
                if (oldCallback != null) {
                    dialog.behavior.W.remove(oldCallback)
                }
                val newCallback = EdgeCallback(dialog.container, originalInsets)
                dialog.edgeCallback = newCallback
                newCallback.attachWindow(dialog.window)
                val callbacks = dialog.behavior.W
                if (!callbacks.contains(newCallback)) {
                    callbacks.add(newCallback)
                }
            }
        }
        return originalInsets
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: ResultConsumer) {
        val itemHandler = target as ParsableBytes

        // The limit is offset + length, so reads stop at the end of this sample rather than the
        // end of data.
        itemHandler.reset(offset + length, data)
        itemHandler.setPosition(offset)
        val cues = ArrayList<SubtitleCue>()
        while (itemHandler.bytesLeft() > 0) {
            // Each box starts with an 8-byte header, a size and then a type, and the size includes
            // that header. A box of size 24 therefore has 16 payload bytes.
            Checks.check("Incomplete Mp4Webvtt Top Level box header found.", itemHandler.bytesLeft() >= 8)
            val boxSize = itemHandler.readInt()
            val boxType = itemHandler.readInt()
            if (boxType == 1987343459) {
                // vttc box
                var remainingCueBoxBytes = boxSize - 8
                var cueText: CharSequence? = null
                var builder: SubtitleCueBuilder? = null
                while (remainingCueBoxBytes > 0) {
                    Checks.check("Incomplete vtt cue box header found.", remainingCueBoxBytes >= 8)
                    val cueBoxSize = itemHandler.readInt()
                    val cueBoxType = itemHandler.readInt()
                    remainingCueBoxBytes -= 8
                    val payloadSize = cueBoxSize - 8
                    // The payload is decoded from the backing array at the current position before
                    // it is skipped, so the decode must come before skipBytes.
                    val boxPayload = String(itemHandler.data, itemHandler.position, payloadSize, Charsets.UTF_8)
                    itemHandler.skipBytes(payloadSize)
                    remainingCueBoxBytes -= payloadSize
                    if (cueBoxType == 1937011815) {
                        // sttg box
                        val infoBuilder = CueInfoBuilder()
                        CueParser.parseCueSettings(boxPayload, infoBuilder)
                        // When several settings boxes appear, the last one wins.
                        builder = infoBuilder.build()
                        continue
                    }
                    if (cueBoxType == 1885436268) {
                        // payl box
                        cueText = CueParser.parseCueText(null, boxPayload.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A cue with no text box is still emitted, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue: SubtitleCue
                if (builder != null) {
                    builder.text = cueText
                    cue = builder.build()
                } else {
                    val infoBuilder = CueInfoBuilder()
                    infoBuilder.text = cueText
                    cue = infoBuilder.build().build()
                }
                cues.add(cue)
                continue
            }
            // Any other box is skipped whole by its payload size.
            itemHandler.skipBytes(boxSize - 8)
        }
        // Exactly one TimedCues is delivered per call, even when the list is empty.
        output.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun onAdLoaded() {
        when (kind) {
            // Kind 24 expects a banner ad and any other kind a fullscreen adapter. A mismatch
            // throws ClassCastException.
            24 -> {
                val reinterpret = target as app.tasks.AdLoadContext
                (reinterpret.cache as AdCache).loadedAds.put((reinterpret.request as AdRequest).key, reinterpret.ad as BannerAd)
            }
            else -> {
                val reinterpret = target as app.tasks.AdLoadContext
                (reinterpret.cache as AdCache).loadedAds.put((reinterpret.request as AdRequest).key, reinterpret.ad as FullscreenAdAdapter)
            }
        }
    }

    /**
     * Forwards only for kind 17, and only when w is set.
     */
    override fun p(q: MenuBuilder) {
        when (kind) {
            17 -> {
                val menuCallback = (target as ActionMenuView).w
                if (menuCallback != null) {
                    menuCallback.p(q)
                }
            }
            else -> {
            }
        }
    }

    fun addHeader(str: String, str2: String) {
        ValueChecker.checkName(str)
        ValueChecker.checkValue(str2, str)
        appendHeader(str, str2)
    }

    /**
     * Always throws and never returns.
     */
    override fun r(): Nothing = throw com.google.gson.m(target as String, 8)

    /**
     * The list is flat, with the name followed by its value. Only the value is trimmed, so
     * ("Accept", " x ") appends "Accept" and then "x".
     */
    fun appendHeader(name: String, value: String) {
        val headers = target as ArrayList<String>

        headers.add(name)
        headers.add(value.trim())
    }

    override fun isTypeValid(value: Any): Boolean = value is JSONArray

    override fun then(appSettings: Settings?): Task<Void> {
        val task: Task<Void> = if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            Tasks.forResult<Void>(null)
        } else {
            val reinterpret = target as StartupReportTask
            ReportController.prepare(reinterpret.controller as ReportController)
            val base = reinterpret.controller as ReportController
            base.sender.sendReports(null, base.config.current)
            base.reportsSent.trySetResult(null)
            Tasks.forResult<Void>(null)
        }
        return task
    }

    /**
     * The name must be non-empty and may hold only characters '!' through '~'. Space, control and
     * non-ASCII characters throw, and the message gives the character in hex and its index. The
     * value is not checked.
     */
    fun addValidatedHeader(str: String, str2: String) {
        if (str.length <= 0) {
            throw IllegalArgumentException("name is empty")
        }
        val length = str.length
        for (index in 0 until length) {
            val charAt = str[index]
            if ('!' > charAt || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    TextUtil.format(
                        "Unexpected char %#04x at %d in header name: %s",
                        charAt.code,
                        index,
                        str
                    ).toString())
            }
        }
        appendHeader(str, str2)
    }

    fun toHeaders(): HeaderList {
        // toTypedArray copies, so later edits to the list do not reach the returned HeaderList.
        val os = (target as ArrayList<String>).toTypedArray()
        return HeaderList(os)
    }

    /**
     * EvaluationException passes through unchanged. Any other exception is wrapped, with its cause
     * kept and an empty message when it has none.
     */
    fun evaluateExpression(expr: Expression): Any? {
        return try {
            expr.eval(this)
        } catch (error: EvaluationException) {
            throw error
        } catch (e: Exception) {
            throw EvaluationException(e.message ?: "", e)
        }
    }

    /**
     * The view layout is updated only once the overlay is marked as added. Layout params are
     * created on first use.
     */
    fun applyColorFilter(color: Int) {
        val crosshairOverlay = target as CrosshairOverlay
        val crosshairView = crosshairOverlay.crosshairView
        if (crosshairView != null) {
            crosshairView.setColorFilter(color)
            val currentView = crosshairOverlay.crosshairView
            val windowManager = crosshairOverlay.windowManager
            if (currentView != null && windowManager != null) {
                if (crosshairOverlay.added) {
                    if (crosshairOverlay.layoutParams == null) {
                        crosshairOverlay.layoutParams =
                            OverlayLayoutParams.create()
                    }
                    windowManager.updateViewLayout(
                        currentView,
                        crosshairOverlay.layoutParams
                    )
                } else {
                    crosshairOverlay.added = true
                }
            }
        }
    }

    fun releaseAnimator() {
        val crosshairOverlay = target as CrosshairOverlay

        // Either known owner type is stopped, and owner is cleared whatever its type. Nothing
        // happens when owner is null.
        crosshairOverlay.owner?.let { owner ->
            when (owner) {
                is CrosshairLiteView -> {
                    owner.stop()
                }
                is AltPanelState -> {
                    owner.stop()
                }
            }
            crosshairOverlay.owner = null
        }
    }

    /**
     * The view is created and shown only the first time. Later enables only set visible, and
     * disabling hides the view but keeps it.
     */
    fun setAnimationEnabled(enabled: Boolean) {
        val ref = target as CrosshairOverlay
        ref.visible = enabled
        if (enabled) {
            if (ref.crosshairView == null) {
                ref.crosshairView = ref.createView()
                ref.show()
            }
        } else {
            ref.hide(false)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(settingsJson: JSONObject): Settings {
        val SETTINGS_VERSION = 3

        // A missing "settings_version" throws JSONException. Any version other than 3 is logged
        // and falls back to default values.
        val settingsVersion = settingsJson.getInt("settings_version")
        val transform: SettingsTransform = when (settingsVersion) {
            SETTINGS_VERSION -> VersionedTransform(21)
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version" +
                            " " + settingsVersion + ". " +
                            "Using default settings values.",
                    null
                )
                DefaultTransform(21)
            }
        }
        val cacheDurationSeconds = transform.parse(target as DefaultTransform, settingsJson
        )
        return cacheDurationSeconds
    }

    fun unregisterActivity(activity: Activity) {
        val monitor = target as NetworkTypeMonitor
        val activities = monitor.activities as ArrayList<Any?>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val reference: Reference<*> = iterator.next() as WeakReference<*>
            // Matches by identity and removes only the first reference. Breaking right after the
            // removal keeps the iterator from being advanced over the modified list.
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        // The frame metrics listener is removed even when no reference matched.
        activity.window.removeOnFrameMetricsAvailableListener(monitor.frameMetricsListener as FrameMetricsListener)
    }

    /**
     * Headers sit in name/value pairs, so i steps by 2 and names match case-insensitively. Two
     * removals at i drop the name and its value. i -= 2 then cancels the step, so the pair shifted
     * into i is checked next. Removing "a" from [A,1,b,2,a,3] leaves [b,2].
     */
    fun removeHeaderPairs(name: String) {
        val headers = target as ArrayList<String>
        var i = 0
        while (i < headers.size) {
            if (name.equals(headers[i], ignoreCase = true)) {
                headers.removeAt(i)
                headers.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    fun resetPosition() {
        val crosshairOverlay = target as CrosshairOverlay

        // 将 crosshairView 的位置归零
        crosshairOverlay.crosshairView?.apply {
            x = 0f
            y = 0f
        }

        // 同时把 overlayHost 记录的位置归零
        val overlayHost = crosshairOverlay.overlayHost
        if (overlayHost != null) {
            overlayHost.setTranslationX(0f)
            crosshairOverlay.overlayHost?.setTranslationY(0f)
        }
    }

    fun setTranslationX(translationX: Float) {
        val crosshairOverlay = target as CrosshairOverlay
        // ① 更新视图位置
        crosshairOverlay.crosshairView?.x = translationX
        Logger2.log("setY", translationX.toString())
        // 更新 owner 的 viewX/viewY（使用当前最新的 translationX/Y）
        crosshairOverlay.owner?.let {
            when (it) {
                is CrosshairLiteView -> {
                    val viewX = crosshairOverlay.getViewX()
                    val viewY = crosshairOverlay.getViewY()
                    it.viewX = viewX
                    it.viewY = viewY
                }
                is AltPanelState -> {
                    val viewX = crosshairOverlay.getViewX()
                    val viewY = crosshairOverlay.getViewY()
                    it.viewX = viewX
                    it.viewY = viewY
                }
            }
        }
        // The stored position is updated last, after the view and the owner.
        crosshairOverlay.position.updateX(translationX)
    }

    fun setTranslationY(translationY: Float) {
        val crosshairOverlay = target as CrosshairOverlay

        // ① 更新视图位置
        crosshairOverlay.crosshairView?.y = translationY
        Logger2.log("setY", translationY.toString())

        // 更新 owner 的 viewX/viewY（使用当前最新的 translationX/Y）
        crosshairOverlay.owner?.let {
            when (it) {
                is CrosshairLiteView -> {
                    val viewX = crosshairOverlay.getViewX()
                    val viewY = crosshairOverlay.getViewY()
                    it.viewX = viewX
                    it.viewY = viewY
                }
                is AltPanelState -> {
                    val viewX = crosshairOverlay.getViewX()
                    val viewY = crosshairOverlay.getViewY()
                    it.viewX = viewX
                    it.viewY = viewY
                }
            }
        }
        // The stored position is updated last, after the view and the owner.
        crosshairOverlay.position.updateY(translationY)
    }
}
