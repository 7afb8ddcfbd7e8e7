/*
 * Draws an interactive wiring exercise for one of five circuit layouts and judges the wires the
 * user draws. simType picks the layout. Once the view has a size, initTerminals places the
 * terminals in pixels around the view's center and clears all wire and switch state. onTouchEvent
 * sends each press either to a switch toggle, which is allowed only while the layout's wiring
 * check passes, or to dragging a right-angled wire between two terminals of the same type. Each
 * new wire runs the layout's completion check, which shows a message and may call
 * onCompleteListener, and onDraw repaints everything from the same shared fields.
 */
package com.galnevel.electrical.ui.widget

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.galnevel.electrical.R
import com.galnevel.electrical.utils.ToastUtils

import kotlin.math.abs

/**
 * A custom View that holds all simulation state in its own fields. The terminal coordinates depend
 * on width and height, so nothing can be wired until the first onSizeChanged has run
 * initTerminals.
 */
class SimulationCanvas constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Layout ids, terminal sizes and wire colors shared by drawing, hit testing and the wiring
     * checks.
     */
    companion object {
        /**
         * The numeric order matters: onDraw draws the fixed-position bulb glow only when simType
         * <= SIM_TYPE_DOUBLE_SWITCH, so the two one-lamp layouts must keep the two lowest values.
         */
        const val SIM_TYPE_SINGLE_SWITCH = 0  // 单控开关
        const val SIM_TYPE_DOUBLE_SWITCH = 1  // 双控开关
        const val SIM_TYPE_SOCKET = 2         // 插座
        const val SIM_TYPE_SINGLE_DOUBLE_LIGHT = 3  // 一开双控
        const val SIM_TYPE_BREAKER_DOUBLE_LIGHT = 4 // 断路器+双开关双控

        // 终点半径（圆形触发区域）
        const val POWER_TERMINUS_RADIUS = 20f   // 电源点半径（大一点）
        /**
         * These radii set both the drawn terminal size and, doubled, the touch radius in
         * findTerminalAt. A power terminal accepts touches within 40 px and any other terminal
         * within 36 px.
         */
        const val TERMINUS_RADIUS = 18f    // 其他端子半径（增加以方便接线）

        // 线的样式
        const val WIRE_WIDTH = 6f
        /**
         * Terminal type 0 maps to this color, type 1 to N and any other type to PE. Several checks
         * compare wireColor with Color.RED or Color.BLUE directly instead of using these
         * constants, so changing a color here would change what those checks see.
         */
        const val WIRE_COLOR_L = Color.RED
        const val WIRE_COLOR_N = Color.BLUE
        const val WIRE_COLOR_PE = Color.GREEN
    }

    /**
     * Has no backing field of its own; it reads and writes pendingSimType. Setting it before
     * layout only stores the value, and onSizeChanged builds the terminals later.
     */
    var simType: Int
        get() = pendingSimType
        set(value) {
            // The value is stored first so that initTerminals, which reads simType, picks the new
            // layout.
            pendingSimType = value
            // 只在有尺寸时才初始化（避免设置时View还没测量）
            if (width > 0 && height > 0) {
                // Rebuilding discards every wire and resets the lamp, socket and single-switch
                // state, so switching layouts always starts a fresh exercise.
                initTerminals()
                invalidate()
            }
        }

    /**
     * One Paint shared by every drawing step. Each step sets the color, style and stroke width it
     * needs first, because the previous step leaves its own settings behind.
     */
    private val paint = Paint()
    /**
     * Used only for the radial glows. Its shader is set just before a glow is drawn and cleared
     * just after.
     */
    private val glowPaint = Paint()
    /**
     * Every completed wire, in the order drawn. The check methods scan it by terminal id in either
     * direction, so a wire's start and end are interchangeable for matching.
     */
    private val wires = mutableListOf<Wire>()
    /**
     * Rebuilt by initTerminals in a fixed order, with the power terminals first. findTerminalAt
     * returns the first hit in this order.
     */
    private val terminals = mutableListOf<Terminal>()

    // 电源端子
    private var powerLTerminal: Terminal? = null
    private var powerNTerminal: Terminal? = null
    private var powerPETerminal: Terminal? = null

    // 当前正在绘制的线
    private var selectedTerminal: Terminal? = null
    /**
     * Preview of the wire being dragged. It is rebuilt from pathPoints and the current finger
     * position on every down and move, and it is null when no drag is active.
     */
    private var currentPath: Path? = null
    /**
     * Committed corners of the wire being dragged. The first entry is always the start terminal's
     * center, and later entries alternate between horizontal and vertical segments.
     */
    private val pathPoints = mutableListOf<PointF>()
    /**
     * Direction of the segment currently following the finger. handleTouchMove flips it each time
     * it commits a corner.
     */
    private var lastDirection = 0 // 0: 水平, 1: 垂直
    /**
     * The latest event coordinates, written at the top of onTouchEvent before any handler reads
     * them.
     */
    private var touchX = 0f
    private var touchY = 0f

    // 开关状态
    private var switchOn = false  // 单控开关用
    /**
     * Double-switch positions, each 0 or 1. The lamp is lit when the two are equal, so the
     * starting values 0 and 1 begin with the lamp off.
     */
    private var switchAPosition = 0  // 双控开关A位置
    /**
     * initTerminals leaves this and switchAPosition unchanged; only reset() puts them back to 0
     * and 1.
     */
    private var switchBPosition = 1  // 双控开关B位置
    /**
     * Set only by a passing socket check. It draws the socket's green ring and glow.
     */
    private var socketOn = false
    /**
     * Drives the lit or unlit lamp images and the glow effects. Every switch press recomputes it.
     */
    private var bulbOn = false

    // 开关图片
    private var switchOpenBitmap: Bitmap? = null
    /**
     * Decoded once by initBitmaps and kept across layout changes. When any one of them is null,
     * the matching drawing falls back to simple vector shapes.
     */
    private var switchCloseBitmap: Bitmap? = null
    private var lightOpenBitmap: Bitmap? = null
    private var lightCloseBitmap: Bitmap? = null

    /**
     * Set by a passing completion check and cleared by initTerminals and reset. onDraw reads it
     * only to color the breaker indicator green or red.
     */
    private var circuitComplete = false

    // 完成回调接口
    interface OnCompleteListener {
        /**
         * Called each time a completion check passes, after its success message has been shown.
         */
        fun onComplete()
    }

    /**
     * May stay null. Each completion check calls it through a safe call.
     */
    var onCompleteListener: OnCompleteListener? = null

    // simType 的实际存储
    private var pendingSimType: Int = SIM_TYPE_SINGLE_SWITCH

    /**
     * Common settings for the shared wire paint and the glow paint. The drawing code later
     * overwrites the color, style and width as it needs them.
     */
    init {
        paint.isAntiAlias = true
        paint.strokeWidth = WIRE_WIDTH
        paint.style = Paint.Style.STROKE

        glowPaint.isAntiAlias = true
        // The glow paint keeps its stroke style and 16 px width when the glow circles are drawn
        // with it.
        glowPaint.strokeWidth = 16f
        glowPaint.style = Paint.Style.STROKE
        glowPaint.color = Color.YELLOW
        glowPaint.alpha = 80
    }

    /**
     * Called from onSizeChanged and from the simType setter, and only once the view has a size.
     * Every coordinate below is derived from width and height.
     */
    private fun initTerminals() {
        // 加载开关图片
        initBitmaps()

        // Clearing wires together with terminals keeps any Wire from pointing at a Terminal that
        // is no longer in the list. The fresh Terminal objects start unconnected and transparent.
        terminals.clear()
        wires.clear()
        selectedTerminal = null
        bulbOn = false
        socketOn = false
        switchOn = false
        circuitComplete = false

        // SIM_TYPE_SOCKET also adds its terminals here. Any other value leaves the terminal list
        // empty.
        when (simType) {
            SIM_TYPE_SINGLE_SWITCH -> initSingleSwitchTerminals()
            SIM_TYPE_DOUBLE_SWITCH -> initDoubleSwitchTerminals()
            SIM_TYPE_SOCKET -> initSocketTerminals()
            SIM_TYPE_SINGLE_DOUBLE_LIGHT -> initSingleDoubleLightTerminals()
            SIM_TYPE_BREAKER_DOUBLE_LIGHT -> initBreakerDoubleLightTerminals()
        }
    }

    /**
     * Every layout calls this, and it places L, N and PE in a row at a fixed y of 80 px. For cx =
     * 540 they sit at x = 420, 540 and 660.
     */
    private fun addPowerTerminals(cx: Float) {
        // Fixed in pixels rather than scaled to the height, so the power row stays at the same
        // distance from the top edge on every screen.
        val bottomY = 80f
        powerLTerminal = Terminal("power_L", cx - 120, bottomY, 0, "power_L")
        powerNTerminal = Terminal("power_N", cx, bottomY, 1, "power_N")
        powerPETerminal = Terminal("power_PE", cx + 120, bottomY, 2, "power_PE")
        // The non-null assertions hold because the three fields were assigned just above.
        terminals.add(powerLTerminal!!)
        terminals.add(powerNTerminal!!)
        terminals.add(powerPETerminal!!)
    }

    /**
     * With a 1080×1600 view, cx = 540 and cy = 800, so sx = 360 and bx = 720. switch_top lands at
     * (360, 660), switch_bottom at (360, 940) and the bulb terminals at (670, 850) and (770, 850).
     */
    private fun initSingleSwitchTerminals() {
        val cx = width / 2f
        val cy = height / 2f
        val sx = cx - 180f
        val bx = cx + 180f

        addPowerTerminals(cx)

        // Both switch terminals are type 0, so each can only be wired to another L-type terminal,
        // such as power_L or bulb_left.
        val top = Terminal("switch_top", sx, cy - 140f, 0, "switch_top")
        val bottom = Terminal("switch_bottom", sx, cy + 140f, 0, "switch_bottom")
        val bl = Terminal("bulb_left", bx - 50, cy + 50f, 0, "bulb_left")
        val br = Terminal("bulb_right", bx + 50, cy + 50f, 1, "bulb_right")
        terminals.add(top)
        terminals.add(bottom)
        terminals.add(bl)
        terminals.add(br)
    }

    /**
     * Switch A sits above center and switch B below, on the same x. Each switch has one common
     * terminal and two lower terminals for the control wires.
     */
    private fun initDoubleSwitchTerminals() {
        val cx = width / 2f
        val cy = height / 2f

        val sax = cx - 200f
        val bx = cx + 180f

        addPowerTerminals(cx)

        // switchA_top lies 330 px above center, outside A's touch box (cy - 280 to cy - 100). A
        // press on it therefore reaches findTerminalAt instead of toggling the switch.
        terminals.add(Terminal("switchA_top", sax, cy - 330f, 0, "switchA_top"))
        terminals.add(Terminal("switchA_bottom1", sax - 40f, cy - 70f, 0, "switchA_bottom1"))
        terminals.add(Terminal("switchA_bottom2", sax + 40f, cy - 70f, 0, "switchA_bottom2"))

        terminals.add(Terminal("switchB_top", sax, cy + 70f, 0, "switchB_top"))
        terminals.add(Terminal("switchB_bottom1", sax - 40f, cy + 330f, 0, "switchB_bottom1"))
        terminals.add(Terminal("switchB_bottom2", sax + 40f, cy + 330f, 0, "switchB_bottom2"))

        terminals.add(Terminal("bulb_left", bx - 50, cy + 50f, 0, "bulb_left"))
        terminals.add(Terminal("bulb_right", bx + 50, cy + 50f, 1, "bulb_right"))
    }

    /**
     * Socket terminals surround the drawn socket at center: PE above, N on the left and L on the
     * right, matching the power row's types 2, 1 and 0.
     */
    private fun initSocketTerminals() {
        val cx = width / 2f
        val cy = height / 2f

        addPowerTerminals(cx)

        // The id and type fix which power terminal may join this one: connectTerminals refuses a
        // wire between different types.
        terminals.add(Terminal("socket_top", cx, cy - 70f, 2, "socket_top"))
        terminals.add(Terminal("socket_left", cx - 55f, cy + 30f, 1, "socket_left"))
        terminals.add(Terminal("socket_right", cx + 55f, cy + 30f, 0, "socket_right"))
    }

    /**
     * One switch carries both an L pair and an N pair, and each lamp has its own L, N and PE
     * terminals. The switch sits left of center and the lamps sit above and below on the right.
     */
    private fun initSingleDoubleLightTerminals() {
        val cx = width / 2f
        val cy = height / 2f

        // 左边是开关，右边上下是两盏灯
        val sx = cx - 200f
        val sw1Y = cy - 100f
        val bx = cx + 150f
        val bulb1Y = cy - 120f
        val bulb2Y = cy + 140f

        addPowerTerminals(cx)

        // 开关
        terminals.add(Terminal("sw_L_top", sx, sw1Y - 50f, 0, "sw_L_top"))
        terminals.add(Terminal("sw_L_bottom", sx, sw1Y + 50f, 0, "sw_L_bottom"))
        terminals.add(Terminal("sw_N_top", sx + 120f, sw1Y - 50f, 1, "sw_N_top"))
        terminals.add(Terminal("sw_N_bottom", sx + 120f, sw1Y + 50f, 1, "sw_N_bottom"))

        // 灯泡1
        terminals.add(Terminal("bulb1_L", bx - 50f, bulb1Y + 50f, 0, "bulb1_L"))
        terminals.add(Terminal("bulb1_N", bx + 50f, bulb1Y + 50f, 1, "bulb1_N"))
        terminals.add(Terminal("bulb1_PE", bx, bulb1Y + 120f, 2, "bulb1_PE"))

        // 灯泡2
        terminals.add(Terminal("bulb2_L", bx - 50f, bulb2Y + 50f, 0, "bulb2_L"))
        terminals.add(Terminal("bulb2_N", bx + 50f, bulb2Y + 50f, 1, "bulb2_N"))
        terminals.add(Terminal("bulb2_PE", bx, bulb2Y + 120f, 2, "bulb2_PE"))
    }

    /**
     * Uses only the width: every y is fixed in pixels from breakerY, so a short view can push the
     * lamp terminals (around y = 610) past the bottom edge.
     */
    private fun initBreakerDoubleLightTerminals() {
        val cx = width / 2f

        // 断路器在中间上方
        val breakerY = 80f
        // 左边双开关
        val sw1X = cx - 220f
        val sw1Y = breakerY + 180f
        // 右边双开关
        val sw2X = cx + 220f
        val sw2Y = breakerY + 180f
        // 灯泡
        val bulb1X = sw1X
        val bulb1Y = breakerY + 450f
        val bulb2X = sw2X
        val bulb2Y = breakerY + 450f

        addPowerTerminals(cx)

        // 断路器（中间）- L, N, PE 输入（上方）与输出（下方）
        val breakerInY = breakerY + 80f
        // Each breaker channel has an input row at y = 160 and an output row 70 px lower, with L,
        // N and PE 100 px apart around cx.
        terminals.add(Terminal("breaker_L_in", cx - 100f, breakerInY, 0, "breaker_L_in"))
        terminals.add(Terminal("breaker_L_out", cx - 100f, breakerInY + 70f, 0, "breaker_L_out"))
        terminals.add(Terminal("breaker_N_in", cx, breakerInY, 1, "breaker_N_in"))
        terminals.add(Terminal("breaker_N_out", cx, breakerInY + 70f, 1, "breaker_N_out"))
        terminals.add(Terminal("breaker_PE_in", cx + 100f, breakerInY, 2, "breaker_PE_in"))
        terminals.add(Terminal("breaker_PE_out", cx + 100f, breakerInY + 70f, 2, "breaker_PE_out"))

        // 左边开关1
        terminals.add(Terminal("sw1_L_top", sw1X, sw1Y, 0, "sw1_L_top"))
        terminals.add(Terminal("sw1_L_bottom", sw1X, sw1Y + 100f, 0, "sw1_L_bottom"))
        terminals.add(Terminal("sw1_N_top", sw1X + 80f, sw1Y, 1, "sw1_N_top"))
        terminals.add(Terminal("sw1_N_bottom", sw1X + 80f, sw1Y + 100f, 1, "sw1_N_bottom"))

        // 右边开关2
        terminals.add(Terminal("sw2_L_top", sw2X, sw2Y, 0, "sw2_L_top"))
        terminals.add(Terminal("sw2_L_bottom", sw2X, sw2Y + 100f, 0, "sw2_L_bottom"))
        terminals.add(Terminal("sw2_N_top", sw2X + 80f, sw2Y, 1, "sw2_N_top"))
        terminals.add(Terminal("sw2_N_bottom", sw2X + 80f, sw2Y + 100f, 1, "sw2_N_bottom"))

        // 灯泡1
        terminals.add(Terminal("bulb1_L", bulb1X - 20f, bulb1Y, 0, "bulb1_L"))
        terminals.add(Terminal("bulb1_N", bulb1X + 60f, bulb1Y, 1, "bulb1_N"))
        terminals.add(Terminal("bulb1_PE", bulb1X + 20f, bulb1Y + 80f, 2, "bulb1_PE"))

        // 灯泡2
        terminals.add(Terminal("bulb2_L", bulb2X - 20f, bulb2Y, 0, "bulb2_L"))
        terminals.add(Terminal("bulb2_N", bulb2X + 60f, bulb2Y, 1, "bulb2_N"))
        terminals.add(Terminal("bulb2_PE", bulb2X + 20f, bulb2Y + 80f, 2, "bulb2_PE"))
    }

    /**
     * The null check on the first bitmap makes this a one-time decode per view, even though
     * initTerminals calls it on every rebuild.
     */
    private fun initBitmaps() {
        // Only switchOpenBitmap is tested, so the other three keep whatever the first decode
        // produced. A resource that failed to decode stays null and its drawing uses the vector
        // fallback.
        if (switchOpenBitmap == null) {
            // 开关图片的资源名与开关状态相反
            switchOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_switch_close_n)
            switchCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_switch_open_n)
            lightCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_light_close_n)
            lightOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_light_open_n)
        }
    }

    /**
     * Returns whether a press lands inside a switch's rectangular touch box. handleTouchDown runs
     * this before looking for a terminal, so a press inside a box never starts a wire.
     */
    private fun isTouchOnSwitch(x: Float, y: Float): Boolean {
        val cx = width / 2f
        val cy = height / 2f

        when (simType) {
            SIM_TYPE_SINGLE_SWITCH -> {
                val switchWidth = 120f
                val switchHeight = 240f
                val sx = cx - 180f
                // For cx = 540 the box covers x 300 to 420 and y from cy - 120 to cy + 120. It
                // sits between the switch terminals at cy - 140 and cy + 140, so those stay
                // wireable.
                return if (x >= sx - switchWidth / 2 && x <= sx + switchWidth / 2 &&
                        y >= cy - switchHeight / 2 && y <= cy + switchHeight / 2) {
                    true
                } else false
            }
            // Switch A's box runs from cy - 280 to cy - 100 and switch B's from cy + 100 to
            // cy + 280, around their images drawn at cy - 200 and cy + 200, between the terminals.
            SIM_TYPE_DOUBLE_SWITCH -> {
                // swStartY + 80 puts B's box top at cy + 100. Both boxes are 120 px wide around
                // sax.
                val sax = cx - 200f
                // 上开关
                val swATopY = cy - 280f
                val swStartY = cy + 20f
                val swEndY = cy + 280f
                val swHalfW = 60f

                // 检查开关A（上开关）
                if (x >= sax - swHalfW && x <= sax + swHalfW &&
                        y >= swATopY && y <= swATopY + 180f) {
                    return true
                }
                // 检查开关B（下开关）
                if (x >= sax - swHalfW && x <= sax + swHalfW &&
                        y >= swStartY + 80f && y <= swEndY) {
                    return true
                }
                return false
            }
            // A single box, 260 px wide and 160 px tall, that spans both the L and N columns of
            // the switch.
            SIM_TYPE_SINGLE_DOUBLE_LIGHT -> {
                val sx = cx - 200f
                val sw1Y = cy - 100f
                return if (x >= sx - 80 && x <= sx + 180 &&
                        y >= sw1Y - 80f && y <= sw1Y + 80f) {
                    true
                } else false
            }
            // The boxes start at y = 230, 30 px above the switch terminals at 260, and end at 390.
            SIM_TYPE_BREAKER_DOUBLE_LIGHT -> {
                val breakerY = 80f
                val sw1X = cx - 220f
                val sw1Y = breakerY + 150f
                val sw2X = cx + 220f
                val sw2Y = breakerY + 150f
                // Either switch's box counts as a hit. getClickedSwitch later decides which one
                // was pressed.
                return if ((x >= sw1X - 70 && x <= sw1X + 150 &&
                                y >= sw1Y && y <= sw1Y + 160f) ||
                    (x >= sw2X - 70 && x <= sw2X + 150 &&
                                y >= sw2Y && y <= sw2Y + 160f)) {
                    true
                } else false
            }
        }
        // Reached for SIM_TYPE_SOCKET and any unknown type. The socket has no switch to toggle.
        return false
    }

    /**
     * The first call after layout builds the terminals. Any later size change also rebuilds them
     * and drops every drawn wire.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            initTerminals()
        }
    }

    /**
     * Paints in layers: finished wires, the drag preview, the device images, the terminals on top,
     * and then the glows. Each later layer covers the earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制已连接的线
        for (wire in wires) {
            // A wire with a recorded path follows its corners. Otherwise only a straight line
            // between the two terminal centers is drawn.
            paint.color = wire.color
            paint.strokeWidth = WIRE_WIDTH
            paint.style = Paint.Style.STROKE
            if (wire.path != null) {
                canvas.drawPath(wire.path, paint)
            } else {
                canvas.drawLine(wire.start.x, wire.start.y, wire.end.x, wire.end.y, paint)
            }
        }

        // 绘制当前正在绘制的路径
        if (selectedTerminal != null && currentPath != null) {
            // The preview takes the start terminal's wireColor, which handleTouchDown set from its
            // type, so it shows the color the finished wire will have.
            paint.color = selectedTerminal!!.wireColor
            paint.strokeWidth = WIRE_WIDTH
            paint.style = Paint.Style.STROKE
            canvas.drawPath(currentPath!!, paint)
        }

        // 绘制开关/插座等图形
        when (simType) {
            // SIM_TYPE_SOCKET also draws its device here. Unknown types draw no device.
            SIM_TYPE_SINGLE_SWITCH -> drawSingleSwitch(canvas)
            SIM_TYPE_DOUBLE_SWITCH -> drawDoubleSwitch(canvas)
            SIM_TYPE_SOCKET -> drawSocket(canvas)
            SIM_TYPE_SINGLE_DOUBLE_LIGHT -> drawSingleDoubleLight(canvas)
            SIM_TYPE_BREAKER_DOUBLE_LIGHT -> drawBreakerDoubleLight(canvas)
        }

        // 绘制终点 - 增大尺寸方便接线
        for (terminal in terminals) {
            // 根据线类型设置终点大小
            val radius = if (terminal.id.startsWith("power_")) POWER_TERMINUS_RADIUS else TERMINUS_RADIUS
            // Outer disc: gray until the terminal is wired, then its wire color. A white disc 5 px
            // smaller goes on top, leaving a ring.
            paint.color = if (terminal.connected) terminal.wireColor else Color.GRAY
            paint.style = Paint.Style.FILL
            canvas.drawCircle(terminal.x, terminal.y, radius, paint)
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas.drawCircle(terminal.x, terminal.y, radius - 5, paint)

            // 对于电源点，显示颜色标识（L红、N蓝、PE绿）增加辨识度
            if (terminal.id.startsWith("power_")) {
                // Power terminals always show their type color in a core 7 px smaller than the
                // outer radius, so L, N and PE can be told apart before any wiring.
                val powerColor = when (terminal.type) {
                    0 -> WIRE_COLOR_L
                    1 -> WIRE_COLOR_N
                    else -> WIRE_COLOR_PE
                }
                paint.color = powerColor
                paint.style = Paint.Style.FILL
                canvas.drawCircle(terminal.x, terminal.y, radius - 7, paint)
            } else if (terminal.connected) {
                // 连接后的终点也显示颜色
                paint.color = terminal.wireColor
                paint.style = Paint.Style.FILL
                canvas.drawCircle(terminal.x, terminal.y, radius - 7, paint)
            }
        }

        // 绘制灯泡发光效果
        if (bulbOn && simType <= SIM_TYPE_DOUBLE_SWITCH) {
            // The bulb glow is placed from a fixed offset (cx + 180, cy - 50), where the one-lamp
            // layouts draw their lamp; the two-lamp layouts light their own lamps.
            drawBulbGlow(canvas)
        }
        // Drawn last so the green glow covers the socket face painted earlier in the same pass.
        if (socketOn) {
            drawSocketGlow(canvas)
        }
    }

    /**
     * Draws the switch and lamp at the same x offsets (±180 from center) used for the terminals
     * and the touch box, in the current switchOn and bulbOn state.
     */
    private fun drawSingleSwitch(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val sx = cx - 180f
        val bx = cx + 180f

        // 绘制开关
        val switchBitmap = if (switchOn) switchCloseBitmap else switchOpenBitmap
        // Bitmaps are drawn at their native pixel size, so their on-screen size varies with the
        // resource density chosen when they were decoded.
        if (switchBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1.0f, 1.0f)
            // The translation centers the image on (sx, cy). With a 120×240 bitmap it moves the
            // top-left to (sx - 60, cy - 120), which matches the touch box edges.
            matrix.postTranslate(sx - switchBitmap.width * 1.0f / 2, cy - switchBitmap.height * 1.0f / 2)
            canvas.drawBitmap(switchBitmap, matrix, paint)
        } else {
            // The fallback draws a 90×200 frame with a bent blade. It looks the same whether the
            // switch is on or off.
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawRect(sx - 45, cy - 100, sx + 45, cy + 100, paint)
            val path = Path()
            path.moveTo(sx, cy - 80)
            path.lineTo(sx - 30, cy)
            path.lineTo(sx, cy + 80)
            canvas.drawPath(path, paint)
        }

        // 绘制灯泡
        val lightBitmap = if (bulbOn) lightOpenBitmap else lightCloseBitmap
        // The lamp image is centered 90 px above cy, above its two terminals at cy + 50.
        if (lightBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1.0f, 1.0f)
            matrix.postTranslate(bx - lightBitmap.width * 1.0f / 2, cy - lightBitmap.height * 1.0f / 2 - 90)
            canvas.drawBitmap(lightBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            // The fallback lamp is a circle at cy - 50 with a short base. It is filled yellow only
            // while bulbOn is true.
            canvas.drawCircle(bx, cy - 50, 55f, paint)
            canvas.drawLine(bx - 55, cy, bx + 55, cy, paint)
            canvas.drawLine(bx, cy, bx, cy + 45, paint)
            canvas.drawLine(bx - 30, cy + 10, bx + 30, cy + 10, paint)
            if (bulbOn) {
                paint.color = Color.YELLOW
                paint.style = Paint.Style.FILL
                canvas.drawCircle(bx, cy - 50, 45f, paint)
            }
        }
    }

    /**
     * Both switches share one x, with A centered 200 px above cy and B 200 px below. Each picks
     * its image from its own position, 0 being the open image.
     */
    private fun drawDoubleSwitch(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val sax = cx - 200f
        val bx = cx + 180f

        // 绘制开关A（上开关）
        val switchABitmap = if (switchAPosition == 0) switchOpenBitmap else switchCloseBitmap
        if (switchABitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1.0f, 1.0f)
            // Centers A's image on (sax, cy - 200), the middle of A's touch box.
            matrix.postTranslate(sax - switchABitmap.width * 1.0f / 2, cy - 200 - switchABitmap.height * 1.0f / 2)
            canvas.drawBitmap(switchABitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            // The vector fallback for A sits between cy - 120 and cy. Unlike the bitmap, its blade
            // leans left at position 0 and right at position 1.
            canvas.drawRect(sax - 45, cy - 120, sax + 45, cy, paint)
            val pathA = Path()
            pathA.moveTo(sax, cy - 100)
            if (switchAPosition == 0) {
                pathA.lineTo(sax - 30, cy - 40)
            } else {
                pathA.lineTo(sax + 30, cy - 40)
            }
            pathA.lineTo(sax, cy)
            canvas.drawPath(pathA, paint)
        }

        // 绘制开关B（下开关）
        val switchBBitmap = if (switchBPosition == 0) switchOpenBitmap else switchCloseBitmap
        if (switchBBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1.0f, 1.0f)
            // Centers B's image on (sax, cy + 200), the middle of B's touch box.
            matrix.postTranslate(sax - switchBBitmap.width * 1.0f / 2, cy + 200 - switchBBitmap.height * 1.0f / 2)
            canvas.drawBitmap(switchBBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawRect(sax - 45, cy + 120, sax + 45, cy + 240, paint)
            val pathB = Path()
            pathB.moveTo(sax, cy + 140)
            if (switchBPosition == 0) {
                pathB.lineTo(sax - 30, cy + 200)
            } else {
                pathB.lineTo(sax + 30, cy + 200)
            }
            pathB.lineTo(sax, cy + 260)
            canvas.drawPath(pathB, paint)
        }

        // 绘制灯泡
        val lightBitmap = if (bulbOn) lightOpenBitmap else lightCloseBitmap
        // The lamp uses the same position and image rules as in drawSingleSwitch.
        if (lightBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1.0f, 1.0f)
            matrix.postTranslate(bx - lightBitmap.width * 1.0f / 2, cy - lightBitmap.height * 1.0f / 2 - 90)
            canvas.drawBitmap(lightBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(bx, cy - 50, 55f, paint)
            canvas.drawLine(bx - 55, cy, bx + 55, cy, paint)
            canvas.drawLine(bx, cy, bx, cy + 45, paint)
            canvas.drawLine(bx - 30, cy + 10, bx + 30, cy + 10, paint)
            if (bulbOn) {
                paint.color = Color.YELLOW
                paint.style = Paint.Style.FILL
                canvas.drawCircle(bx, cy - 50, 45f, paint)
            }
        }
    }

    /**
     * Draws a plain socket face from shapes only, without bitmaps, centered on the view.
     */
    private fun drawSocket(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f

        paint.color = Color.parseColor("#E0E0E0")
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx, cy, 90f, paint)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx, cy, 80f, paint)

        paint.color = Color.BLACK
        paint.strokeWidth = 4f
        paint.style = Paint.Style.STROKE
        // Two slanted slots below and one vertical slot above. They sit between the N, L and PE
        // terminals placed by initSocketTerminals.
        canvas.drawLine(cx - 40, cy + 30, cx - 8, cy + 55, paint)
        canvas.drawLine(cx + 40, cy + 30, cx + 8, cy + 55, paint)
        canvas.drawLine(cx, cy - 60, cx, cy - 15, paint)

        // socketOn adds a green ring just inside the white face. drawSocketGlow later adds the
        // soft glow.
        if (socketOn) {
            paint.color = Color.GREEN
            paint.strokeWidth = 4f
            canvas.drawCircle(cx, cy, 75f, paint)
        }
    }

    /**
     * One switch image for the L and N pair, and two lamps that always show the same lit state,
     * since both follow the single bulbOn flag.
     */
    private fun drawSingleDoubleLight(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val sx = cx - 200f
        val sw1Y = cy - 100f
        val bx = cx + 150f
        val bulb1Y = cy - 120f
        val bulb2Y = cy + 140f

        // 绘制开关
        val switchBitmap = if (switchOn) switchCloseBitmap else switchOpenBitmap
        if (switchBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1.0f, 1.0f)
            // The switch image is centered on (sx, sw1Y), the left L column. Its box in
            // isTouchOnSwitch reaches 180 px to the right to also cover the N column.
            matrix.postTranslate(sx - switchBitmap.width * 1.0f / 2, sw1Y - switchBitmap.height * 1.0f / 2)
            canvas.drawBitmap(switchBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawRect(sx - 55, sw1Y - 65, sx + 155, sw1Y + 65, paint)
            val path = Path()
            val centerX = sx + 50f
            if (switchOn) {
                // 闭合状态往左倾斜
                path.moveTo(centerX, sw1Y - 45)
                path.lineTo(sx + 15, sw1Y)
                path.lineTo(centerX, sw1Y + 45)
            } else {
                // 断开状态往右倾斜
                path.moveTo(centerX, sw1Y - 45)
                path.lineTo(sx + 85, sw1Y)
                path.lineTo(centerX, sw1Y + 45)
            }
            canvas.drawPath(path, paint)
            canvas.drawLine(centerX, sw1Y - 55, centerX, sw1Y + 55, paint)
        }

        // 绘制灯泡1
        val lightBitmap = if (bulbOn) lightOpenBitmap else lightCloseBitmap
        if (lightBitmap != null) {
            val matrix = Matrix()
            // At 0.7 scale a 200 px wide image is 140 px wide, so the translation puts its left
            // edge at bx - 70. The image is centered 50 px above bulb1Y.
            matrix.setScale(0.7f, 0.7f)
            matrix.postTranslate(bx - lightBitmap.width * 0.7f / 2, bulb1Y - lightBitmap.height * 0.7f / 2 - 50)
            canvas.drawBitmap(lightBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(bx, bulb1Y - 30, 40f, paint)
            canvas.drawLine(bx - 40, bulb1Y + 10, bx + 40, bulb1Y + 10, paint)
            if (bulbOn) {
                paint.color = Color.YELLOW
                paint.style = Paint.Style.FILL
                canvas.drawCircle(bx, bulb1Y - 30, 32f, paint)
            }
        }

        // 绘制灯泡2
        if (lightBitmap != null) {
            // Lamp 2 reuses the bitmap chosen for lamp 1, shifted down to bulb2Y.
            val matrix = Matrix()
            matrix.setScale(0.7f, 0.7f)
            matrix.postTranslate(bx - lightBitmap.width * 0.7f / 2, bulb2Y - lightBitmap.height * 0.7f / 2 - 50)
            canvas.drawBitmap(lightBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(bx, bulb2Y - 30, 40f, paint)
            canvas.drawLine(bx - 40, bulb2Y + 10, bx + 40, bulb2Y + 10, paint)
            if (bulbOn) {
                paint.color = Color.YELLOW
                paint.style = Paint.Style.FILL
                canvas.drawCircle(bx, bulb2Y - 30, 32f, paint)
            }
        }

        if (bulbOn) {
            // A new Paint is built for each lit frame. The SOLID blur keeps the circle opaque and
            // spreads a 60 px halo around it, behind nothing but what comes later.
            val glowPaintLocal = Paint()
            glowPaintLocal.color = Color.parseColor("#FFF9C4")
            glowPaintLocal.alpha = 100
            glowPaintLocal.isFilterBitmap = true
            glowPaintLocal.maskFilter = BlurMaskFilter(60f, BlurMaskFilter.Blur.SOLID)
            canvas.drawCircle(bx, bulb1Y - 30, 55f, glowPaintLocal)
            canvas.drawCircle(bx, bulb2Y - 30, 55f, glowPaintLocal)
        }
    }

    /**
     * Fixed-y layout from breakerY = 80: the breaker box at top center, a switch at each side and
     * a lamp under each switch. Both switches and both lamps show the single switchOn and bulbOn
     * state.
     */
    private fun drawBreakerDoubleLight(canvas: Canvas) {
        val cx = width / 2f
        val breakerY = 80f

        // 左边开关
        val sw1X = cx - 220f
        // 右边开关
        val sw2X = cx + 220f

        // 断路器（中间）
        val breakerWidth = 260f

        // 断路器外壳
        paint.color = Color.parseColor("#333333")
        paint.style = Paint.Style.FILL
        // Dark outer box from y 150 to 240, with a white inner panel 10 px inside. It is 260 px
        // wide around cx.
        canvas.drawRect(cx - breakerWidth / 2, breakerY + 70, cx + breakerWidth / 2, breakerY + 160, paint)
        paint.color = Color.parseColor("#FFFFFF")
        paint.style = Paint.Style.FILL
        canvas.drawRect(cx - breakerWidth / 2 + 10, breakerY + 80, cx + breakerWidth / 2 - 10, breakerY + 150, paint)

        // 断路器按钮
        paint.color = Color.BLACK
        paint.strokeWidth = 2f
        paint.style = Paint.Style.STROKE
        canvas.drawRect(cx - 100, breakerY + 85, cx - 40, breakerY + 105, paint)
        canvas.drawRect(cx + 40, breakerY + 85, cx + 100, breakerY + 105, paint)

        // 断路器指示灯
        paint.color = if (circuitComplete) Color.GREEN else Color.RED
        paint.style = Paint.Style.FILL
        // The indicator shows circuitComplete, so it turns green only after
        // checkBreakerDoubleLightCompletion has passed.
        canvas.drawCircle(cx, breakerY + 115, 8f, paint)

        // 绘制左边开关
        val sw1TopY = breakerY + 175f
        // The drawn switch spans y 255 to 365 and is centered at 310, while the touch box in
        // isTouchOnSwitch spans 230 to 390.
        val sw1BottomY = sw1TopY + 110f
        // Both switches choose their image from the same switchOn, so they always look alike.
        val sw1Bitmap = if (switchOn) switchCloseBitmap else switchOpenBitmap
        if (sw1Bitmap != null) {
            val matrix1 = Matrix()
            matrix1.setScale(0.8f, 0.8f)
            // At 0.8 scale the image is centered on (sw1X, 310): half of the scaled width and
            // height is subtracted from that point.
            matrix1.postTranslate(sw1X - sw1Bitmap.width * 0.8f / 2, (sw1TopY + sw1BottomY) / 2 - sw1Bitmap.height * 0.8f / 2)
            canvas.drawBitmap(sw1Bitmap, matrix1, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawRect(sw1X - 50, sw1TopY, sw1X + 130, sw1BottomY, paint)
            canvas.drawLine(sw1X + 40f, sw1TopY + 10f, sw1X + 40f, sw1BottomY - 10f, paint)
        }

        // 绘制右边开关
        val sw2Bitmap = if (switchOn) switchCloseBitmap else switchOpenBitmap
        // Drawn exactly like switch 1, mirrored to sw2X.
        if (sw2Bitmap != null) {
            val matrix2 = Matrix()
            matrix2.setScale(0.8f, 0.8f)
            matrix2.postTranslate(sw2X - sw2Bitmap.width * 0.8f / 2, (sw1TopY + sw1BottomY) / 2 - sw2Bitmap.height * 0.8f / 2)
            canvas.drawBitmap(sw2Bitmap, matrix2, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawRect(sw2X - 50, sw1TopY, sw2X + 130, sw1BottomY, paint)
            canvas.drawLine(sw2X + 40f, sw1TopY + 10f, sw2X + 40f, sw1BottomY - 10f, paint)
        }

        // 绘制灯泡
        val bulbY = breakerY + 450f
        // Both lamps share one image choice. At 0.65 scale each is centered on its switch's x, 40
        // px above bulbY = 530.
        val lightBitmap = if (bulbOn) lightOpenBitmap else lightCloseBitmap
        if (lightBitmap != null) {
            // 灯泡1
            val matrix1 = Matrix()
            matrix1.setScale(0.65f, 0.65f)
            matrix1.postTranslate(sw1X - lightBitmap.width * 0.65f / 2, bulbY - lightBitmap.height * 0.65f / 2 - 40)
            canvas.drawBitmap(lightBitmap, matrix1, paint)

            // 灯泡2
            val matrix2 = Matrix()
            matrix2.setScale(0.65f, 0.65f)
            matrix2.postTranslate(sw2X - lightBitmap.width * 0.65f / 2, bulbY - lightBitmap.height * 0.65f / 2 - 40)
            canvas.drawBitmap(lightBitmap, matrix2, paint)
        } else {
            // 灯泡1
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(sw1X + 20, bulbY - 20, 38f, paint)
            canvas.drawLine(sw1X - 18, bulbY + 20, sw1X + 58, bulbY + 20, paint)
            if (bulbOn) {
                paint.color = Color.YELLOW
                paint.style = Paint.Style.FILL
                canvas.drawCircle(sw1X + 20, bulbY - 20, 30f, paint)
            }

            // 灯泡2
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(sw2X + 20, bulbY - 20, 38f, paint)
            canvas.drawLine(sw2X - 18, bulbY + 20, sw2X + 58, bulbY + 20, paint)
            if (bulbOn) {
                paint.color = Color.YELLOW
                paint.style = Paint.Style.FILL
                canvas.drawCircle(sw2X + 20, bulbY - 20, 30f, paint)
            }
        }

        // 发光效果
        if (bulbOn) {
            // The glow circles sit 20 px right of each switch x, where the fallback lamps are
            // drawn, and not at the bitmap lamps' centers.
            val glowPaintLocal = Paint()
            glowPaintLocal.color = Color.parseColor("#FFF9C4")
            glowPaintLocal.alpha = 100
            glowPaintLocal.isFilterBitmap = true
            glowPaintLocal.maskFilter = BlurMaskFilter(50f, BlurMaskFilter.Blur.SOLID)
            canvas.drawCircle(sw1X + 20, bulbY - 20, 50f, glowPaintLocal)
            canvas.drawCircle(sw2X + 20, bulbY - 20, 50f, glowPaintLocal)
        }
    }

    /**
     * Draws the glow for the one-lamp layouts at a fixed spot, 180 px right of center and 50 px
     * above it.
     */
    private fun drawBulbGlow(canvas: Canvas) {
        val cx = width / 2f + 180f
        val cy = height / 2f - 50f
        val radius = 120f

        // A new gradient is built each frame. It runs from opaque yellow at the center to
        // transparent at 120 px, and CLAMP keeps the edge color beyond the radius.
        val gradient = RadialGradient(cx, cy, radius, Color.YELLOW, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        glowPaint.shader = gradient
        glowPaint.alpha = 120
        canvas.drawCircle(cx, cy, radius, glowPaint)
        // Clearing the shader keeps the gradient from carrying over into the next use of
        // glowPaint.
        glowPaint.shader = null
    }

    /**
     * Same pattern as drawBulbGlow, in green, centered on the socket, with a lower alpha.
     */
    private fun drawSocketGlow(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = 120f

        val gradient = RadialGradient(cx, cy, radius, Color.GREEN, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        glowPaint.shader = gradient
        glowPaint.alpha = 80
        canvas.drawCircle(cx, cy, radius, glowPaint)
        glowPaint.shader = null
    }

    // 触摸事件处理
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Handlers read touchX and touchY instead of taking the event, so these must be stored
        // before dispatch.
        touchX = event.x
        touchY = event.y

        // Only the single-pointer action codes are matched. Other actions fall through and still
        // cause a redraw.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> handleTouchDown()
            MotionEvent.ACTION_MOVE -> handleTouchMove()
            MotionEvent.ACTION_UP -> handleTouchUp()
            // A gesture taken over by a parent ends like a release that makes no wire.
            MotionEvent.ACTION_CANCEL -> { selectedTerminal = null; handleTouchUp() }
        }

        // Every event redraws, so the drag preview follows the finger on each move.
        invalidate()
        // Returning true claims the gesture, so the view receives the later moves and the release.
        return true
    }

    /**
     * A press first tries the switch boxes. Only a press outside them, with no drag in progress,
     * may start a wire at a terminal.
     */
    private fun handleTouchDown() {
        // 检查是否点击了开关
        if (simType == SIM_TYPE_SINGLE_SWITCH || simType == SIM_TYPE_DOUBLE_SWITCH ||
            simType == SIM_TYPE_SINGLE_DOUBLE_LIGHT || simType == SIM_TYPE_BREAKER_DOUBLE_LIGHT) {
            // The socket layout is excluded above, so a socket press always goes to terminal
            // lookup.
            if (isTouchOnSwitch(touchX, touchY)) {
                // 检查接线是否正确，才能控制开关
                val checkResult = checkWiringCorrectness()
                if (checkResult.isCorrect) {
                    // 接线正确，可以控制开关
                    when (simType) {
                        SIM_TYPE_SINGLE_SWITCH -> {
                            // Toggling also sets the lamp state directly, so with passing wiring
                            // the lamp follows the switch exactly.
                            switchOn = !switchOn
                            bulbOn = switchOn
                        }
                        SIM_TYPE_SINGLE_DOUBLE_LIGHT -> {
                            switchOn = !switchOn
                            bulbOn = switchOn
                        }
                        SIM_TYPE_DOUBLE_SWITCH -> {
                            // 双开关逻辑
                            val clickedSwitch = getClickedSwitch(touchX, touchY)
                            // Example: starting at A = 0, B = 1 the lamp is off. Pressing A gives
                            // A = 1, B = 1, so it lights; pressing B then gives 1, 0, so it goes
                            // dark.
                            if (clickedSwitch == 'A') {
                                switchAPosition = 1 - switchAPosition
                            } else if (clickedSwitch == 'B') {
                                switchBPosition = 1 - switchBPosition
                            }
                            // 双控开关逻辑：两个开关状态相同时灯亮
                            bulbOn = (switchAPosition == switchBPosition)
                        }
                        SIM_TYPE_BREAKER_DOUBLE_LIGHT -> {
                            // 两个开关都切换同一个开关状态
                            val clickedSwitch = getClickedSwitch(touchX, touchY)
                            if (clickedSwitch == 'A') {
                                switchOn = !switchOn
                            } else if (clickedSwitch == 'B') {
                                switchOn = !switchOn
                            }
                            bulbOn = switchOn
                        }
                    }
                    // Redundant with the invalidate in onTouchEvent, but harmless: it only
                    // requests another frame.
                    invalidate()
                } else {
                    // 接线错误，提示错误原因
                    if (checkResult.errorMsg.isNotEmpty()) {
                        // An empty errorMsg means only that some terminal is still unwired, and
                        // then the press does nothing visible.
                        ToastUtils.show("连线错误：" + checkResult.errorMsg)
                    }
                }
                // Returning here means a press inside a switch box never starts a wire, whether or
                // not the wiring passed.
                return
            }
        }

        // 查找起点终点
        val terminal = findTerminalAt(touchX, touchY)
        // The selectedTerminal check ignores a second press while a drag is still open.
        if (terminal != null && selectedTerminal == null) {
            selectedTerminal = terminal
            // Sets the terminal's color from its type at the moment it is picked, before any wire
            // exists. The color stays even if the drag ends without a wire.
            selectedTerminal!!.wireColor = when (terminal.type) {
                0 -> WIRE_COLOR_L
                1 -> WIRE_COLOR_N
                else -> WIRE_COLOR_PE
            }
            // The path restarts at the terminal's center instead of the finger, and the first
            // direction is horizontal until handleTouchMove decides otherwise.
            pathPoints.clear()
            pathPoints.add(PointF(terminal.x, terminal.y))
            lastDirection = 0
            updateCurrentPath()
        }
    }

    /**
     * Names which switch a press hit. It is called only after isTouchOnSwitch returned true, so a
     * miss on both boxes should not occur in practice.
     */
    private fun getClickedSwitch(x: Float, y: Float): Char {
        val cx = width / 2f
        val cy = height / 2f

        when (simType) {
            SIM_TYPE_SINGLE_DOUBLE_LIGHT -> {
                // One switch only, so any hit counts as 'A'.
                return 'A'  // 一开双控只有一个开关
            }
            SIM_TYPE_BREAKER_DOUBLE_LIGHT -> {
                val breakerY = 80f
                val sw1X = cx - 220f
                val sw1Y = breakerY + 150f
                // A press outside the left switch's box counts as 'B', because isTouchOnSwitch has
                // already confirmed it is in one of the two boxes.
                return if (x >= sw1X - 70 && x <= sw1X + 150 && y >= sw1Y && y <= sw1Y + 160f) {
                    'A'
                } else {
                    'B'
                }
            }
            // Uses the same box bounds as isTouchOnSwitch. A point in neither box falls through to
            // 'A' below.
            SIM_TYPE_DOUBLE_SWITCH -> {
                val sax = cx - 200f
                val swATopY = cy - 280f
                val swStartY = cy + 20f
                val swEndY = cy + 280f
                val swHalfW = 60f
                // 判断点击的是上开关还是下开关
                if (x >= sax - swHalfW && x <= sax + swHalfW &&
                        y >= swATopY && y <= swATopY + 180f) {
                    return 'A'
                } else if (x >= sax - swHalfW && x <= sax + swHalfW &&
                        y >= swStartY + 80f && y <= swEndY) {
                    return 'B'
                }
            }
        }
        // Default for the double-switch miss case and for layouts without a matching branch.
        return 'A'
    }

    /**
     * 检查接线是否正确
     * @return CheckResult 包含是否正确和错误原因
     */
    private fun checkWiringCorrectness(): CheckResult {
        // The socket layout has no switch and lands in the else branch. It is checked only by
        // checkSocketCompletion.
        when (simType) {
            SIM_TYPE_SINGLE_SWITCH -> {
                return checkSingleSwitchWiring()
            }
            SIM_TYPE_DOUBLE_SWITCH -> {
                return checkDoubleSwitchWiring()
            }
            SIM_TYPE_SINGLE_DOUBLE_LIGHT -> {
                return checkSingleDoubleLightWiring()
            }
            SIM_TYPE_BREAKER_DOUBLE_LIGHT -> {
                return checkBreakerDoubleLightWiring()
            }
            else -> return CheckResult(false, "不支持的电路类型")
        }
    }

    /**
     * Order of checks: an N-colored switch terminal, then unwired terminals (reported with an
     * empty message), then the three required wires.
     */
    private fun checkSingleSwitchWiring(): CheckResult {
        // Terminals are looked up by id on every call rather than cached, so the check always sees
        // the current list after a rebuild.
        val swTop = terminals.firstOrNull { it.id == "switch_top" }
        val swBottom = terminals.firstOrNull { it.id == "switch_bottom" }
        val bulbLeft = terminals.firstOrNull { it.id == "bulb_left" }
        val bulbRight = terminals.firstOrNull { it.id == "bulb_right" }

        // 检查零线是否错误接入开关（会导致触电风险）
        if (swTop?.wireColor == Color.BLUE || swBottom?.wireColor == Color.BLUE) {
            // The switch terminals are type 0, and their color is set from that type on selection
            // and on wiring, so this test reads whatever color those paths assigned.
            return CheckResult(false, "零线不得接入开关，开关断开时灯泡仍带火线，存在触电风险")
        }

        // 检查是否有必要的连接
        if (!swTop?.connected!! || !swBottom?.connected!! ||
            !bulbLeft?.connected!! || !bulbRight?.connected!!) {
            // An empty message tells handleTouchDown to stay silent, since the wiring is simply
            // not finished.
            return CheckResult(false, "")
        }

        // 检查接线正确性
        val hasLToSwTop = wires.any { w ->
            (w.start.id == "power_L" && w.end.id == "switch_top") ||
            (w.start.id == "switch_top" && w.end.id == "power_L")
        }
        // Every required wire is matched in both directions, because a wire may be drawn from
        // either end.
        val hasSwBottomToLight = wires.any { w ->
            (w.start.id == "switch_bottom" && w.end.id == "bulb_left") ||
            (w.start.id == "bulb_left" && w.end.id == "switch_bottom")
        }
        val hasNToLightRight = wires.any { w ->
            (w.start.id == "power_N" && w.end.id == "bulb_right") ||
            (w.start.id == "bulb_right" && w.end.id == "power_N")
        }

        // Extra wires beyond the three required ones do not make the check fail.
        return if (hasLToSwTop && hasSwBottomToLight && hasNToLightRight) {
            CheckResult(true, "")
        } else {
            CheckResult(false, "接线错误：火线先进开关再进灯泡，零线直接接灯泡")
        }
    }

    /**
     * Unlike the single-switch check, the L-color test on switchA_top comes first. Without it,
     * none of the later checks run and the fixed message below is returned.
     */
    private fun checkDoubleSwitchWiring(): CheckResult {
        val swATop = terminals.firstOrNull { it.id == "switchA_top" }
        val swABottom1 = terminals.firstOrNull { it.id == "switchA_bottom1" }
        val swABottom2 = terminals.firstOrNull { it.id == "switchA_bottom2" }
        val swBTop = terminals.firstOrNull { it.id == "switchB_top" }
        val swBBottom1 = terminals.firstOrNull { it.id == "switchB_bottom1" }
        val swBBottom2 = terminals.firstOrNull { it.id == "switchB_bottom2" }
        val bulbLeft = terminals.firstOrNull { it.id == "bulb_left" }
        val bulbRight = terminals.firstOrNull { it.id == "bulb_right" }

        // 检查火线是否接入开关A公共端
        if (swATop?.wireColor == Color.RED) {
            // A、B下端之间需要两根控制线
            val controlWireCount = wires.count { w ->
                (w.start.id.startsWith("switchA_bottom") && w.end.id.startsWith("switchB_bottom")) ||
                (w.start.id.startsWith("switchB_bottom") && w.end.id.startsWith("switchA_bottom"))
            }
            // At least two control wires are needed. Whether they run straight or crossed is not
            // checked.
            if (controlWireCount < 2) {
                return CheckResult(false, "接线不完整，缺少控制线，无法实现双控功能")
            }
            // 检查是否有必要的连接
            if (!swATop?.connected!! || !swABottom1?.connected!! ||
                !swABottom2?.connected!! || !swBTop?.connected!! ||
                !swBBottom1?.connected!! || !swBBottom2?.connected!! ||
                !bulbLeft?.connected!! || !bulbRight?.connected!!) {
                // Reached only once the two control wires exist, and it stays silent while any
                // terminal is still unwired.
                return CheckResult(false, "")
            }
            // 检查接线正确性
            val hasLToSwATop = wires.any { w ->
                (w.start.id == "power_L" && w.end.id == "switchA_top") ||
                (w.start.id == "switchA_top" && w.end.id == "power_L")
            }
            val hasSwBTopToLightL = wires.any { w ->
                (w.start.id == "switchB_top" && w.end.id == "bulb_left") ||
                (w.start.id == "bulb_left" && w.end.id == "switchB_top")
            }
            val hasNToLightRight = wires.any { w ->
                (w.start.id == "power_N" && w.end.id == "bulb_right") ||
                (w.start.id == "bulb_right" && w.end.id == "power_N")
            }

            // The three required wires are matched by id in either direction. Which control wire
            // joins which lower terminal is not examined.
            return if (hasLToSwATop && hasSwBTopToLightL && hasNToLightRight) {
                CheckResult(true, "")
            } else {
                CheckResult(false, "接线错误：火线进开关A公共端，开关B公共端接灯泡，零线直接接灯泡")
            }
        }
        // Returned whenever switchA_top does not carry the L color yet, including before any
        // wiring.
        return CheckResult(false, "火线必须先进入开关A公共端，零线直接接灯泡，存在安全隐患")
    }

    /**
     * Requires all ten switch and lamp terminals to be wired, then eight exact wires: L and N each
     * through the switch to both lamps in parallel, and PE straight from power to both lamps.
     */
    private fun checkSingleDoubleLightWiring(): CheckResult {
        val swLTop = terminals.firstOrNull { it.id == "sw_L_top" }
        val swLBottom = terminals.firstOrNull { it.id == "sw_L_bottom" }
        val swNTop = terminals.firstOrNull { it.id == "sw_N_top" }
        val swNBottom = terminals.firstOrNull { it.id == "sw_N_bottom" }
        val bulb1L = terminals.firstOrNull { it.id == "bulb1_L" }
        val bulb1N = terminals.firstOrNull { it.id == "bulb1_N" }
        val bulb1PE = terminals.firstOrNull { it.id == "bulb1_PE" }
        val bulb2L = terminals.firstOrNull { it.id == "bulb2_L" }
        val bulb2N = terminals.firstOrNull { it.id == "bulb2_N" }
        val bulb2PE = terminals.firstOrNull { it.id == "bulb2_PE" }

        // 检查是否所有端子都连接
        val allConnected = listOf(swLTop, swLBottom, swNTop, swNBottom, bulb1L, bulb1N, bulb1PE, bulb2L, bulb2N, bulb2PE).all { it?.connected == true }
        // An empty message again marks unfinished wiring, and checkSingleDoubleLightCompletion
        // replaces it with its own prompt.
        if (!allConnected) return CheckResult(false, "")

        // Each flag is true when any wire joins the two ids in either order.
        val hasLToSw = wires.any { w -> (w.start.id == "power_L" && w.end.id == "sw_L_top") || (w.start.id == "sw_L_top" && w.end.id == "power_L") }
        val hasSwBToBulb1L = wires.any { w -> (w.start.id == "sw_L_bottom" && w.end.id == "bulb1_L") || (w.start.id == "bulb1_L" && w.end.id == "sw_L_bottom") }
        val hasSwBToBulb2L = wires.any { w -> (w.start.id == "sw_L_bottom" && w.end.id == "bulb2_L") || (w.start.id == "bulb2_L" && w.end.id == "sw_L_bottom") }
        val hasNToSw = wires.any { w -> (w.start.id == "power_N" && w.end.id == "sw_N_top") || (w.start.id == "sw_N_top" && w.end.id == "power_N") }
        val hasSwNToBulb1 = wires.any { w -> (w.start.id == "sw_N_bottom" && w.end.id == "bulb1_N") || (w.start.id == "bulb1_N" && w.end.id == "sw_N_bottom") }
        val hasSwNToBulb2 = wires.any { w -> (w.start.id == "sw_N_bottom" && w.end.id == "bulb2_N") || (w.start.id == "bulb2_N" && w.end.id == "sw_N_bottom") }
        val hasPEToBulb1 = wires.any { w -> (w.start.id == "power_PE" && w.end.id == "bulb1_PE") || (w.start.id == "bulb1_PE" && w.end.id == "power_PE") }
        val hasPEToBulb2 = wires.any { w -> (w.start.id == "power_PE" && w.end.id == "bulb2_PE") || (w.start.id == "bulb2_PE" && w.end.id == "power_PE") }

        // The first failing group decides the message, so an L fault hides any N or PE faults
        // until it is fixed.
        return when {
            !hasLToSw || !hasSwBToBulb1L || !hasSwBToBulb2L -> CheckResult(false, "接线错误：火线零线需经开关后并联到两个灯泡")
            !hasNToSw || !hasSwNToBulb1 || !hasSwNToBulb2 -> CheckResult(false, "接线错误：火线零线需经开关后并联到两个灯泡")
            !hasPEToBulb1 || !hasPEToBulb2 -> CheckResult(false, "接地线未正确连接到灯泡")
            else -> CheckResult(true, "")
        }
    }

    /**
     * Requires every one of the 20 breaker, switch and lamp terminals to be wired, and then checks
     * 15 exact wires grouped by stage.
     */
    private fun checkBreakerDoubleLightWiring(): CheckResult {
        // 断路器端子
        val bLIn = terminals.firstOrNull { it.id == "breaker_L_in" }
        val bLOut = terminals.firstOrNull { it.id == "breaker_L_out" }
        val bNIn = terminals.firstOrNull { it.id == "breaker_N_in" }
        val bNOut = terminals.firstOrNull { it.id == "breaker_N_out" }
        val bPEIn = terminals.firstOrNull { it.id == "breaker_PE_in" }
        val bPEOut = terminals.firstOrNull { it.id == "breaker_PE_out" }
        // 开关端子
        val sw1LTop = terminals.firstOrNull { it.id == "sw1_L_top" }
        val sw1LBottom = terminals.firstOrNull { it.id == "sw1_L_bottom" }
        val sw1NTop = terminals.firstOrNull { it.id == "sw1_N_top" }
        val sw1NBottom = terminals.firstOrNull { it.id == "sw1_N_bottom" }
        val sw2LTop = terminals.firstOrNull { it.id == "sw2_L_top" }
        val sw2LBottom = terminals.firstOrNull { it.id == "sw2_L_bottom" }
        val sw2NTop = terminals.firstOrNull { it.id == "sw2_N_top" }
        val sw2NBottom = terminals.firstOrNull { it.id == "sw2_N_bottom" }
        // 灯泡端子
        val bulb1L = terminals.firstOrNull { it.id == "bulb1_L" }
        val bulb1N = terminals.firstOrNull { it.id == "bulb1_N" }
        val bulb1PE = terminals.firstOrNull { it.id == "bulb1_PE" }
        val bulb2L = terminals.firstOrNull { it.id == "bulb2_L" }
        val bulb2N = terminals.firstOrNull { it.id == "bulb2_N" }
        val bulb2PE = terminals.firstOrNull { it.id == "bulb2_PE" }

        // 检查是否所有端子都连接
        val allConnected = listOf(bLIn, bLOut, bNIn, bNOut, bPEIn, bPEOut,
            sw1LTop, sw1LBottom, sw1NTop, sw1NBottom, sw2LTop, sw2LBottom, sw2NTop, sw2NBottom,
            bulb1L, bulb1N, bulb1PE, bulb2L, bulb2N, bulb2PE).all { it?.connected == true }
        // The power terminals are not in the list, so their wires are checked only through the
        // hasLToBreaker group below.
        if (!allConnected) return CheckResult(false, "")

        // 检查电源到断路器
        val hasLToBreaker = wires.any { w -> (w.start.id == "power_L" && w.end.id == "breaker_L_in") || (w.start.id == "breaker_L_in" && w.end.id == "power_L") }
        // PE passes through the breaker but not through the switches: it runs from breaker_PE_out
        // straight to both lamps.
        val hasNToBreaker = wires.any { w -> (w.start.id == "power_N" && w.end.id == "breaker_N_in") || (w.start.id == "breaker_N_in" && w.end.id == "power_N") }
        val hasPEToBreaker = wires.any { w -> (w.start.id == "power_PE" && w.end.id == "breaker_PE_in") || (w.start.id == "breaker_PE_in" && w.end.id == "power_PE") }
        // 检查断路器PE输出到灯泡
        val hasPEOutToBulb1 = wires.any { w -> (w.start.id == "breaker_PE_out" && w.end.id == "bulb1_PE") || (w.start.id == "bulb1_PE" && w.end.id == "breaker_PE_out") }
        val hasPEOutToBulb2 = wires.any { w -> (w.start.id == "breaker_PE_out" && w.end.id == "bulb2_PE") || (w.start.id == "bulb2_PE" && w.end.id == "breaker_PE_out") }
        // 检查断路器输出到开关1
        val hasLOutToSw1 = wires.any { w -> (w.start.id == "breaker_L_out" && w.end.id == "sw1_L_top") || (w.start.id == "sw1_L_top" && w.end.id == "breaker_L_out") }
        val hasSw1BToBulb1L = wires.any { w -> (w.start.id == "sw1_L_bottom" && w.end.id == "bulb1_L") || (w.start.id == "bulb1_L" && w.end.id == "sw1_L_bottom") }
        val hasNOutToSw1 = wires.any { w -> (w.start.id == "breaker_N_out" && w.end.id == "sw1_N_top") || (w.start.id == "sw1_N_top" && w.end.id == "breaker_N_out") }
        val hasSw1NToBulb1 = wires.any { w -> (w.start.id == "sw1_N_bottom" && w.end.id == "bulb1_N") || (w.start.id == "bulb1_N" && w.end.id == "sw1_N_bottom") }
        // 检查断路器输出到开关2
        val hasLOutToSw2 = wires.any { w -> (w.start.id == "breaker_L_out" && w.end.id == "sw2_L_top") || (w.start.id == "sw2_L_top" && w.end.id == "breaker_L_out") }
        val hasSw2LToBulb2L = wires.any { w -> (w.start.id == "sw2_L_bottom" && w.end.id == "bulb2_L") || (w.start.id == "bulb2_L" && w.end.id == "sw2_L_bottom") }
        val hasNOutToSw2 = wires.any { w -> (w.start.id == "breaker_N_out" && w.end.id == "sw2_N_top") || (w.start.id == "sw2_N_top" && w.end.id == "breaker_N_out") }
        val hasSw2NToBulb2 = wires.any { w -> (w.start.id == "sw2_N_bottom" && w.end.id == "bulb2_N") || (w.start.id == "bulb2_N" && w.end.id == "sw2_N_bottom") }

        // Faults are reported in circuit order, from the breaker input to PE, then switch 1, then
        // switch 2, so only the first failing stage is named.
        return when {
            !hasLToBreaker || !hasNToBreaker || !hasPEToBreaker -> CheckResult(false, "断路器输入接线错误")
            !hasPEOutToBulb1 || !hasPEOutToBulb2 -> CheckResult(false, "断路器PE输出未连接到灯泡")
            !hasLOutToSw1 || !hasSw1BToBulb1L || !hasNOutToSw1 || !hasSw1NToBulb1 -> CheckResult(false, "开关1接线错误")
            !hasLOutToSw2 || !hasSw2LToBulb2L || !hasNOutToSw2 || !hasSw2NToBulb2 -> CheckResult(false, "开关2接线错误")
            else -> CheckResult(true, "")
        }
    }

    /**
     * Turns a freehand drag into right-angled segments. A corner is committed only when the finger
     * moves far enough across the current direction.
     */
    private fun handleTouchMove() {
        // Ignores moves that did not begin on a terminal.
        if (selectedTerminal == null || pathPoints.isEmpty()) return

        // Distances are measured from the last committed corner, not from the previous touch
        // position.
        val lastPoint = pathPoints.last()
        val dx = abs(touchX - lastPoint.x)
        val dy = abs(touchY - lastPoint.y)

        // The first 20 px of movement in either axis decides the first direction, and it is
        // committed at once.
        if (pathPoints.size == 1) {
            // 第一次移动，判断初始方向
            if (dx > 20 || dy > 20) {
                // Example: starting at (100, 100), a move to (130, 105) gives dx = 30 and dy = 5.
                // The path turns horizontal with a corner at (130, 100).
                if (dx > dy) {
                    lastDirection = 0 // 水平
                    pathPoints.add(PointF(touchX, lastPoint.y))
                } else {
                    lastDirection = 1 // 垂直
                    pathPoints.add(PointF(lastPoint.x, touchY))
                }
            }
        } else {
            // 继续转弯
            if (lastDirection == 0) {
                // 上次是水平，现在允许垂直转弯
                if (dy > 30) {
                    // Commits the horizontal run at the finger's current x before turning. From
                    // corner (130, 100), a move to (135, 140) has dy = 40 > 30, so (135, 100) is
                    // added and the direction becomes vertical.
                    pathPoints.add(PointF(touchX, lastPoint.y))
                    lastDirection = 1
                }
            } else {
                // 上次是垂直，现在允许水平转弯
                if (dx > 30) {
                    // The mirror case: the vertical run is committed at the finger's current y,
                    // and then the direction turns horizontal.
                    pathPoints.add(PointF(lastPoint.x, touchY))
                    lastDirection = 0
                }
            }
        }

        // Refreshes the preview on every move, even when no corner was added.
        updateCurrentPath()
    }

    /**
     * Builds the drag preview from the committed corners plus a live tail that follows the finger.
     */
    private fun updateCurrentPath() {
        if (pathPoints.isEmpty()) {
            currentPath = null
            return
        }

        // A new Path each time keeps the previous preview unchanged for the drawing code until it
        // is replaced.
        val path = Path()
        path.moveTo(pathPoints[0].x, pathPoints[0].y)
        for (i in 1 until pathPoints.size) {
            path.lineTo(pathPoints[i].x, pathPoints[i].y)
        }

        // 当前正在绘制的部分
        if (pathPoints.size >= 1) {
            val lastPoint = pathPoints.last()
            if (lastDirection == 0) {
                // While horizontal, the tail goes across to the finger's x and then down or up to
                // the finger itself, so the preview always ends under the finger.
                path.lineTo(touchX, lastPoint.y)
                path.lineTo(touchX, touchY)
            } else {
                // While vertical, the tail follows only the finger's y and does not step sideways
                // to its x.
                path.lineTo(lastPoint.x, touchY)
            }
        }

        // The preview is replaced as a whole, so onDraw never sees a half-built path.
        currentPath = path
    }

    /**
     * Ends a drag: the wire is made only if the finger lifts within a terminal's touch radius and
     * that terminal is not the start.
     */
    private fun handleTouchUp() {
        if (selectedTerminal != null) {
            // The drop target uses the same doubled radius as the press, taking the first terminal
            // in list order.
            val terminal = findTerminalAt(touchX, touchY)
            // Releasing on the start terminal or on empty space just drops the drag without a wire
            // or a message.
            if (terminal != null && terminal != selectedTerminal) {
                connectTerminals(selectedTerminal!!, terminal)
            }
            // The drag state is cleared after connectTerminals, which still needs pathPoints to
            // build the wire's path.
            selectedTerminal = null
            currentPath = null
            pathPoints.clear()
        }
        // Redraws even when no drag was active, such as after a switch press.
        invalidate()
    }

    /**
     * Returns the first terminal whose center lies within twice its radius. Where touch areas
     * overlap, the earlier terminal in the list wins, and power terminals are listed first.
     */
    private fun findTerminalAt(x: Float, y: Float): Terminal? {
        for (terminal in terminals) {
            // 根据线类型使用不同的半径
            val radius = if (terminal.id.startsWith("power_")) POWER_TERMINUS_RADIUS else TERMINUS_RADIUS
            val radiusSq = radius * radius
            val dx = terminal.x - x
            val dy = terminal.y - y
            // Comparing squared distances avoids a square root: 4r² is (2r)². For a non-power
            // terminal that allows 36 px, so a touch 30 px away (900 ≤ 1296) hits.
            if (dx * dx + dy * dy <= radiusSq * 4) { // 点击半径为端子半径的2倍
                return terminal
            }
        }
        return null
    }

    /**
     * A terminal may take several wires, as where one feeds two lamps, but a pair is wired once.
     * Both ends must share a type, so the wire color always equals the color of both ends.
     */
    private fun connectTerminals(start: Terminal, end: Terminal) {
        // 检查是否已经连接
        if (wires.any { (it.start == start && it.end == end) || (it.start == end && it.end == start) }) {
            // Terminal equality here comes from the data class fields (id, position, type and
            // tag), which do not include the mutable connected and wireColor.
            ToastUtils.show("该端子已连接")
            return
        }

        // 检查类型是否匹配（火线接火线，零线接零线等）
        if (start.type != end.type) {
            ToastUtils.show("不同类型的线不能跨接")
            return
        }

        // The color comes from the shared type, so the same type-to-color mapping colors the wire
        // and both of its ends.
        val wireColor = when (start.type) {
            0 -> WIRE_COLOR_L
            1 -> WIRE_COLOR_N
            else -> WIRE_COLOR_PE
        }

        // The saved path keeps every committed corner but drops the live tail, and a straight last
        // segment goes from the final corner to the end terminal's center.
        val wirePath = if (pathPoints.isNotEmpty()) {
            val path = Path()
            path.moveTo(pathPoints[0].x, pathPoints[0].y)
            for (i in 1 until pathPoints.size) {
                path.lineTo(pathPoints[i].x, pathPoints[i].y)
            }
            path.lineTo(end.x, end.y)
            path
        } else if (currentPath != null) {
            Path(currentPath!!)
        } else null

        // Wires are only ever added here and removed by initTerminals or reset. No single wire can
        // be taken out.
        wires.add(Wire(start, end, wireColor, wirePath))
        // Both ends keep connected = true for as long as the wire list holds them. The checks use
        // this flag to tell whether every terminal has been wired.
        start.connected = true
        end.connected = true
        start.wireColor = wireColor
        end.wireColor = wireColor

        // Runs after every new wire, so the completion message changes step by step as the user
        // wires.
        checkCompletion()
    }

    /**
     * Each layout has its own completion check. These mirror the switch-press checks but show
     * their results and set the completion state.
     */
    private fun checkCompletion() {
        when (simType) {
            SIM_TYPE_SINGLE_SWITCH -> checkSingleSwitchCompletion()
            SIM_TYPE_DOUBLE_SWITCH -> checkDoubleSwitchCompletion()
            SIM_TYPE_SOCKET -> checkSocketCompletion()
            SIM_TYPE_SINGLE_DOUBLE_LIGHT -> checkSingleDoubleLightCompletion()
            SIM_TYPE_BREAKER_DOUBLE_LIGHT -> checkBreakerDoubleLightCompletion()
        }
    }

    /**
     * Uses the same rules as checkSingleSwitchWiring, but reports every outcome, including an
     * unfinished circuit, as a message.
     */
    private fun checkSingleSwitchCompletion() {
        val swTop = terminals.firstOrNull { it.id == "switch_top" }
        val swBottom = terminals.firstOrNull { it.id == "switch_bottom" }
        val bulbLeft = terminals.firstOrNull { it.id == "bulb_left" }
        val bulbRight = terminals.firstOrNull { it.id == "bulb_right" }

        // 检查零线是否接入开关
        val nInSwitch = swTop?.wireColor == Color.BLUE || swBottom?.wireColor == Color.BLUE
        // Stops before the completeness check, so this message takes priority while the condition
        // holds.
        if (nInSwitch) {
            ToastUtils.show("接线错误：零线不得接入开关，开关断开时灯泡仍带火线，存在触电风险")
            return
        }

        // 检查必要连接
        if (!swTop?.connected!! || !swBottom?.connected!! ||
            !bulbLeft?.connected!! || !bulbRight?.connected!!) {
            // Shown after every wire until all four switch and lamp terminals are wired.
            ToastUtils.show("接线不完整，电路无法导通")
            return
        }

        // 检查L和N是否连接
        val hasLToSwitch = wires.any { w ->
            (w.start.id == "power_L" && w.end.id == "switch_top") ||
            (w.start.id == "switch_top" && w.end.id == "power_L")
        }
        val hasSwBottomToLightL = wires.any { w ->
            (w.start.id == "switch_bottom" && w.end.id == "bulb_left") ||
            (w.start.id == "bulb_left" && w.end.id == "switch_bottom")
        }
        val hasNToLightN = wires.any { w ->
            (w.start.id == "power_N" && w.end.id == "bulb_right") ||
            (w.start.id == "bulb_right" && w.end.id == "power_N")
        }

        // Any later wire that keeps these three wires in place passes again, which resets the
        // switch and calls the listener again.
        if (hasLToSwitch && hasSwBottomToLightL && hasNToLightN) {
            circuitComplete = true
            // The switch and lamp start off on success, so the first press after completion turns
            // the lamp on.
            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！单控电路可正常控制灯泡通断")
            // The listener runs after the success message, and only on this path.
            onCompleteListener?.onComplete()
        } else {
            ToastUtils.show("接线错误：火线先进开关再进灯泡，零线直接接灯泡")
        }
    }

    /**
     * Reports in the same order as checkDoubleSwitchWiring: the L wire on A's common terminal,
     * then the control wires, then the wiring of every terminal, and finally the three required
     * wires.
     */
    private fun checkDoubleSwitchCompletion() {
        val swATop = terminals.firstOrNull { it.id == "switchA_top" }
        val swABottom1 = terminals.firstOrNull { it.id == "switchA_bottom1" }
        val swABottom2 = terminals.firstOrNull { it.id == "switchA_bottom2" }
        val swBTop = terminals.firstOrNull { it.id == "switchB_top" }
        val swBBottom1 = terminals.firstOrNull { it.id == "switchB_bottom1" }
        val swBBottom2 = terminals.firstOrNull { it.id == "switchB_bottom2" }
        val bulbLeft = terminals.firstOrNull { it.id == "bulb_left" }
        val bulbRight = terminals.firstOrNull { it.id == "bulb_right" }

        // 检查火线是否接入开关A公共端
        val lInSwitchA = swATop?.wireColor == Color.RED
        // Until that wire exists, every new wire shows this message.
        if (!lInSwitchA) {
            ToastUtils.show("接线错误：火线必须先进入开关A公共端，零线直接接灯泡，存在安全隐患")
            return
        }

        // 检查A和B下端之间是否有控制线
        val controlWireCount = wires.count { w ->
            (w.start.id.startsWith("switchA_bottom") && w.end.id.startsWith("switchB_bottom")) ||
            (w.start.id.startsWith("switchB_bottom") && w.end.id.startsWith("switchA_bottom"))
        }
        // Counts wires between any lower terminal of A and any of B in either direction. Two such
        // wires satisfy it, whichever pair they join.
        if (controlWireCount < 2) {
            ToastUtils.show("接线不完整，缺少控制线，无法实现双控功能")
            return
        }

        // 检查必要连接
        if (!swATop?.connected!! || !swABottom1?.connected!! ||
            !swABottom2?.connected!! || !swBTop?.connected!! ||
            !swBBottom1?.connected!! || !swBBottom2?.connected!! ||
            !bulbLeft?.connected!! || !bulbRight?.connected!!) {
            // Only reachable once the control wires exist, so it fires when a common or lamp
            // terminal is still unwired.
            ToastUtils.show("接线不完整，电路无法导通")
            return
        }

        // 检查L进A公共端，B公共端接灯，N接灯
        val hasLToSwATop = wires.any { w ->
            (w.start.id == "power_L" && w.end.id == "switchA_top") ||
            (w.start.id == "switchA_top" && w.end.id == "power_L")
        }
        val hasSwBTopToLightL = wires.any { w ->
            (w.start.id == "switchB_top" && w.end.id == "bulb_left") ||
            (w.start.id == "bulb_left" && w.end.id == "switchB_top")
        }
        val hasNToLightN = wires.any { w ->
            (w.start.id == "power_N" && w.end.id == "bulb_right") ||
            (w.start.id == "bulb_right" && w.end.id == "power_N")
        }

        // Success leaves switchAPosition and switchBPosition as they are. The lamp is turned off,
        // but a switch press recomputes it from the positions.
        if (hasLToSwATop && hasSwBTopToLightL && hasNToLightN) {
            circuitComplete = true
            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！两个开关均可独立控制灯泡通断")
            onCompleteListener?.onComplete()
        } else {
            ToastUtils.show("接线错误：火线进开关A公共端，开关B公共端接灯泡，零线直接接灯泡")
        }
    }

    /**
     * Checks run in sequence and each failure overwrites errorMsg, so with nothing wired the
     * live-wire message, the last one, is what appears.
     */
    private fun checkSocketCompletion() {
        val top = terminals.firstOrNull { it.id == "socket_top" }
        val left = terminals.firstOrNull { it.id == "socket_left" }
        val right = terminals.firstOrNull { it.id == "socket_right" }

        // The plain flag lets later checks be skipped once any earlier one has failed.
        var errorMsg = ""
        var hasError = false

        // 检查是否有PE连接
        if (!top?.connected!!) {
            errorMsg = "接线不完整，缺少地线，存在安全隐患"
            hasError = true
        }

        // 检查是否有N连接
        if (!left?.connected!!) {
            // When both the PE and N terminals are unwired, this message replaces the PE message
            // set just above.
            errorMsg = "接线不完整，缺少零线，存在安全隐患"
            hasError = true
        }

        // 检查是否有L连接
        if (!right?.connected!!) {
            errorMsg = "接线不完整，缺少火线，存在安全隐患"
            hasError = true
        }

        // 检查火零接反（左接火线、右接零线）
        if (!hasError && left?.wireColor == Color.RED && right?.wireColor == Color.BLUE) {
            errorMsg = "接线错误：火线零线接反，不符合安全规范"
            hasError = true
        }

        // 检查连接到正确的电源点
        if (!hasError) {
            // Each socket terminal must be wired to its matching power terminal directly, in
            // either direction, and not through another device.
            val hasLToLineRight = wires.any { w ->
                (w.start.id == "power_L" && w.end.id == "socket_right") ||
                (w.start.id == "socket_right" && w.end.id == "power_L")
            }
            val hasNToLineLeft = wires.any { w ->
                (w.start.id == "power_N" && w.end.id == "socket_left") ||
                (w.start.id == "socket_left" && w.end.id == "power_N")
            }
            val hasPEToTop = wires.any { w ->
                (w.start.id == "power_PE" && w.end.id == "socket_top") ||
                (w.start.id == "socket_top" && w.end.id == "power_PE")
            }
            // One shared message covers any of the three missing direct wires.
            if (!hasLToLineRight || !hasNToLineLeft || !hasPEToTop) {
                errorMsg = "接线错误：请遵循左零右火上接地规范"
                hasError = true
            }
        }

        // A failure leaves socketOn as it was, so a socket that already passed keeps its glow.
        if (hasError) {
            ToastUtils.show(errorMsg)
            return
        }

        // socketOn is never cleared here. Only initTerminals and reset turn it off again.
        socketOn = true
        ToastUtils.show("接线正确！插座已按规范接好，可安全使用")
        onCompleteListener?.onComplete()
    }

    /**
     * Delegates the rules to checkSingleDoubleLightWiring and only adds the messages and the
     * completion state.
     */
    private fun checkSingleDoubleLightCompletion() {
        val checkResult = checkSingleDoubleLightWiring()
        if (!checkResult.isCorrect) {
            // An empty error means that some terminal is still unwired, so a generic prompt to
            // wire every terminal is shown instead.
            ToastUtils.show(if (checkResult.errorMsg.isNotEmpty()) checkResult.errorMsg else "接线不完整，请连接所有端子")
            return
        }

        // Sets the same completion state as the other lamp layouts: complete, with the switch and
        // lamps off.
        circuitComplete = true
        switchOn = false
        bulbOn = false
        ToastUtils.show("接线正确！开关闭合后两灯同时亮起")
        onCompleteListener?.onComplete()
    }

    /**
     * Same pattern as checkSingleDoubleLightCompletion, using the breaker rules. Passing also
     * turns the breaker indicator green on the next draw.
     */
    private fun checkBreakerDoubleLightCompletion() {
        val checkResult = checkBreakerDoubleLightWiring()
        if (!checkResult.isCorrect) {
            ToastUtils.show(if (checkResult.errorMsg.isNotEmpty()) checkResult.errorMsg else "接线不完整，请连接所有端子")
            return
        }

        // circuitComplete stays true until initTerminals or reset, even if later wires would make
        // the check fail.
        circuitComplete = true
        switchOn = false
        bulbOn = false
        ToastUtils.show("接线正确！断路器+双开关控制双灯")
        onCompleteListener?.onComplete()
    }

    /**
     * 接线正确性检查结果
     */
    private data class CheckResult(
        val isCorrect: Boolean,
        val errorMsg: String
    )

    /**
     * A wire end point in view pixels. id is what the checks match on, and type (0 L, 1 N, other
     * PE) decides which terminals may be joined and the wire color.
     */
    data class Terminal(
        val id: String,
        val x: Float,
        val y: Float,
        val type: Int,
        val tag: String
    ) {
        /**
         * Declared in the body, so it is left out of the data class equals and hashCode.
         * connectTerminals' duplicate test therefore ignores it.
         */
        var connected: Boolean = false
        /**
         * Transparent until the terminal is picked or wired. handleTouchDown assigns it on
         * selection, before any wire exists.
         */
        var wireColor: Int = Color.TRANSPARENT
    }

    /**
     * A drawn connection. color is fixed from the shared terminal type when the wire is made, and
     * path, when present, holds the corners for drawing.
     */
    data class Wire(
        val start: Terminal,
        val end: Terminal,
        val color: Int,
        val path: Path? = null
    )

    /**
     * Public way to clear all wiring while keeping the current layout and terminal positions.
     * Unlike initTerminals, it also puts the double-switch positions back to their starting
     * values.
     */
    fun reset() {
        /**
         * Resets the existing Terminal objects in place instead of rebuilding them, so their
         * positions and order stay the same.
         */
        wires.clear()
        for (terminal in terminals) {
            terminal.connected = false
            terminal.wireColor = Color.TRANSPARENT
        }
        /**
         * Drops any drag in progress. The next press starts a new wire.
         */
        selectedTerminal = null
        currentPath = null
        bulbOn = false
        socketOn = false
        switchOn = false
        /**
         * Back to A = 0, B = 1, so the double-switch lamp starts dark.
         */
        switchAPosition = 0
        switchBPosition = 1
        circuitComplete = false
        invalidate()
    }

    /**
     * 保存仿真图到相册
     */
    fun saveToAlbum(callback: (Boolean, String) -> Unit) {
        // Renders the view into a bitmap and stores it as a PNG through MediaStore, then reports
        // the result through callback on the calling thread. Any exception, including from a
        // zero-sized view, becomes a false result with its message.
        try {
            // 创建Bitmap
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // draw runs the full view drawing into the off-screen canvas, so the image matches
            // what is on screen, including the glows.
            draw(canvas)

            // The millisecond timestamp gives each saved image a distinct display name.
            val fileName = "electrical_simulation_${System.currentTimeMillis()}.png"
            val result = saveBitmapToAlbum(bitmap, fileName)
            if (result) {
                callback.invoke(true, "保存成功")
            } else {
                callback.invoke(false, "保存失败")
            }
        } catch (e: Exception) {
            // createBitmap throws for a zero width or height, so calling this before layout ends
            // here.
            callback.invoke(false, "保存失败: ${e.message}")
        }
    }

    /**
     * Inserts a MediaStore image entry and writes the PNG into it. It returns false when the
     * insert yields no URI or any step throws.
     */
    private fun saveBitmapToAlbum(bitmap: Bitmap, fileName: String): Boolean {
        // The display name and MIME type are always set. Only on API 29 and later does the entry
        // also get a folder under Pictures and a pending flag.
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // IS_PENDING = 1 keeps the new entry hidden from other apps until the bytes are
            // written and the flag is cleared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/ElectricalSimulation")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        return try {
            val resolver = context.contentResolver
            // A null URI means the provider refused the insert, so nothing has been written.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (uri == null) return false

            // use closes the stream even if compress throws. PNG is lossless, so the quality value
            // 100 has no effect.
            resolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }

            // Clearing the other values first means this update changes only IS_PENDING, which
            // makes the finished image visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }

            true
        } catch (e: Exception) {
            // Errors are reported only as false, so saveToAlbum shows its generic failure text and
            // not the exception message.
            false
        }
    }
}
