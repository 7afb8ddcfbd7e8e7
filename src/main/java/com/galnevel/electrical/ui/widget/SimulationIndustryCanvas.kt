/*
 * Renders an interactive wiring exercise on an Android View. For the chosen simulation type it
 * places terminal points computed from the view size, lets the user drag right-angled wires
 * between them, and compares the wires against a fixed list of expected terminal pairs for that
 * type. The layout is built by initTerminals, which runs from onSizeChanged and from the simType
 * setter once the view has a size, and which clears every wire. A touch goes from onTouchEvent to
 * handleTouchDown, handleTouchMove and handleTouchUp; a finished drag becomes a Wire in
 * connectTerminals, which then runs the per-type completion check that toasts and notifies
 * onCompleteListener. Taps inside device boxes toggle switchOn, switchAPosition, switchBPosition
 * and bulbOn only after checkWiringCorrectness passes, and onDraw paints wires, device bitmaps and
 * terminals from that shared state.
 */
package com.galnevel.electrical.ui.widget

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
 * 电气仿真工业图形画布（支持多种电路仿真）
 * - 空心圆端点
 * - 横平竖直导线
 * - 自动检查接线是否正确
 * - 支持仿真类型切换
 */
class SimulationIndustryCanvas constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Type codes run 0 to 6 with no gaps, and handleTouchDown tests pendingSimType in
     * SIM_TYPE_SINGLE_SWITCH..SIM_TYPE_MOTOR_LATCH.
     */
    companion object {
        // 仿真类型常量
        const val SIM_TYPE_SINGLE_SWITCH = 0// 单控单开
        /**
         * Each code selects a layout, drawing, hit boxes, wiring check, hint list and completion
         * check through parallel when branches in initTerminals, onDraw, isTouchOnSwitch,
         * handleTouchDown, checkWiringCorrectness, getNextExpectedTerminal and checkCompletion, so
         * a new code needs a branch in each of them.
         */
        const val SIM_TYPE_DOUBLE_SWITCH = 1 // 双控双开
        const val SIM_TYPE_SOCKET = 2 // 一开五孔插座接线
        const val SIM_TYPE_DUAL_CONTROL = 3// 双控开关控制电路
        const val SIM_TYPE_JOG_CONTROL = 4// 点动控制电气回路

        const val SIM_TYPE_MOTOR_FORWARD = 5// 电机单向运转控制电路
        const val SIM_TYPE_MOTOR_LATCH = 6// 电机自锁控制电路

        // 参数常量
        const val TERMINUS_RADIUS = 18f
        /**
         * Terminals whose id starts with power_ use 20 instead of 18, both when drawn and when
         * hit-tested; findTerminalAt accepts touches within twice the radius, so 40 px here and 36
         * px for the others.
         */
        const val POWER_TERMINUS_RADIUS = 20f
        /**
         * Stroke width for finished and in-progress wires; onDraw sets it again before each wire
         * because device fallbacks and the hint ring leave other widths on the shared paint.
         */
        const val WIRE_WIDTH = 6f
        /**
         * Wire colours are picked by terminal type: 0 gives WIRE_COLOR_L, 1 gives WIRE_COLOR_N and
         * any other type WIRE_COLOR_PE; the same mapping is repeated in onDraw, handleTouchDown
         * and connectTerminals.
         */
        const val WIRE_COLOR_N = Color.BLUE
        const val WIRE_COLOR_L = Color.RED
        const val WIRE_COLOR_PE = Color.GREEN
    }

    // ========== 数据定义 ==========
    data class Terminal(
        val id: String,
        val x: Float,
        val y: Float,
        val type: Int,      // 0:火线, 1:零线, 2:PE
        val tag: String
    ) {
        /**
         * Set true on both ends by connectTerminals; reset() clears it and initTerminals replaces
         * the terminals outright. Declared in the body, so it takes no part in the data-class
         * equals that handleTouchUp relies on.
         */
        var connected: Boolean = false
        /**
         * Colour of the latest wire on this terminal, or 0 before any. handleTouchDown writes it
         * as soon as a drag starts, so it can hold a colour while connected is still false; the
         * single-switch checks read it to spot a neutral-coloured wire on the switch.
         */
        var wireColor: Int = 0
    }

    /**
     * A finished connection. color comes from start.type; path is the right-angled route captured
     * at release, and when it is null onDraw draws a straight line between the two terminal
     * centres.
     */
    data class Wire(
        val start: Terminal,
        val end: Terminal,
        val color: Int,
        val path: Path? = null
    )

    /**
     * Outcome of a wiring check. An empty errorMsg makes handleTouchDown show no toast, which is
     * how incomplete wiring is rejected without a message.
     */
    private data class CheckResult(
        val isCorrect: Boolean,
        val errorMsg: String
    )

    // ========== 状态变量 ==========
    private var pendingSimType: Int = SIM_TYPE_SINGLE_SWITCH
    /**
     * Public type selector. Before the view has a size it only stores the code and onSizeChanged
     * builds the layout later; afterwards every assignment rebuilds the terminals and drops all
     * wires, even when the same code is assigned again.
     */
    var simType: Int
        get() = pendingSimType
        set(value) {
            pendingSimType = value
            // Without a size the layout math would place terminals around (0, 0), so the rebuild
            // waits for onSizeChanged in that case.
            if (width > 0 && height > 0) {
                initTerminals()
                invalidate()
            }
        }
    /**
     * In the single-phase layouts these hold the L, N and PE supply terminals; in the three motor
     * layouts the same fields hold the L1, L2 and L3 terminals. Each init method assigns them
     * before adding them to terminals.
     */
    private var powerLTerminal: Terminal? = null
    private var powerNTerminal: Terminal? = null
    private var powerPETerminal: Terminal? = null

    /**
     * Shared by the socket layout and the jog and latch layouts; which of the two is drawn follows
     * switchOn.
     */
    private var erOpenBitmap: Bitmap? = null
    private var erCloseBitmap: Bitmap? = null

    /**
     * Both lists are rebuilt by initTerminals. Each Wire references Terminal objects held in
     * terminals, so flags changed through a wire show up when the terminals are drawn.
     */
    private val wires = mutableListOf<Wire>()
    /**
     * Insertion order matters: findTerminalAt returns the first terminal within reach, and every
     * layout adds its supply terminals first.
     */
    private val terminals = mutableListOf<Terminal>()

    /**
     * Non-null from an ACTION_DOWN on a terminal until handleTouchUp; while set, onDraw draws the
     * preview and hides the hint ring, and further presses do not start another wire.
     */
    private var selectedTerminal: Terminal? = null
    /**
     * Preview path rebuilt by updateCurrentPath on each move and cleared at release.
     */
    private var currentPath: Path? = null
    /**
     * Last event coordinates, written by onTouchEvent before dispatch; the handlers and
     * updateCurrentPath read these instead of taking parameters.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * 0 means the segment being dragged runs horizontally, 1 vertically; handleTouchMove flips it
     * each time it adds a corner.
     */
    private var lastDirection = 0
    /**
     * Corner points of the wire being dragged, starting at the source terminal centre; each new
     * point shares one coordinate with the previous one, which keeps every segment axis-aligned.
     */
    private val pathPoints = mutableListOf<PointF>()

    /**
     * Main power state: toggled by the single switch, the socket breaker and the switch and
     * breaker boxes of the motor layouts, and forced off by the latch stop button.
     */
    private var switchOn = false
    /**
     * Lit-lamp flag in the lamp layouts and motor-running flag in the three motor layouts, where
     * it adds a yellow glow under the motor image.
     */
    private var bulbOn = false
    /**
     * Set by a successful completion check; it hides the next-terminal hint and is cleared by
     * initTerminals and reset.
     */
    private var circuitComplete = false
    /**
     * Set true only by checkSocketCompletion; while true onDraw adds a green glow at the view
     * centre.
     */
    private var socketOn = false

    /**
     * Two-way switch positions, each 0 or 1 and flipped with 1 - value. The lamp layouts light the
     * lamp when the two are equal, so the starting pair 0 and 1 means unlit. initTerminals leaves
     * them as they are; reset() restores 0 and 1.
     */
    private var switchAPosition = 0
    private var switchBPosition = 1

    /**
     * Device images decoded in initBitmaps. Any may be null; the lamp layouts then draw outline
     * fallbacks and the motor layouts skip that device.
     */
    private var switchOpenBitmap: Bitmap? = null
    private var switchCloseBitmap: Bitmap? = null
    private var switchTwoOpenBitmap: Bitmap? = null
    private var switchTwoCloseBitmap: Bitmap? = null
    private var switchFiveOpenBitmap: Bitmap? = null
    private var switchFiveCloseBitmap: Bitmap? = null
    private var lightCloseBitmap: Bitmap? = null
    private var lightOpenBitmap: Bitmap? = null
    private var threeOpenBitmap: Bitmap? = null
    private var threeCloseBitmap: Bitmap? = null
    private var safeThreeBitmap: Bitmap? = null
    private var oneOpenBitmap: Bitmap? = null
    private var oneCloseBitmap: Bitmap? = null
    private var acBitmap: Bitmap? = null
    private var electricMotorBitmap: Bitmap? = null
    /**
     * Called from the completion checks on the touch path, right after the success toast.
     */
    var onCompleteListener: OnCompleteListener? = null

    interface OnCompleteListener {
        fun onComplete()
    }

    // ========== 画笔 ==========
    private val paint = Paint().apply {
        // This paint is shared by every draw call, and each user sets color, style and width
        // before drawing, so reordering draws can change what the next one inherits.
        isAntiAlias = true
        strokeWidth = WIRE_WIDTH
        style = Paint.Style.STROKE
    }

    /**
     * Used only by the two glow methods, which set a shader for one circle and clear it
     * afterwards.
     */
    private val glowPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 16f
        style = Paint.Style.STROKE
        color = Color.YELLOW
        alpha = 80
    }

    // ========== 初始化端子（根据类型不同） ==========
    private fun initTerminals() {
        // Bitmaps are decoded first because the layout can be rebuilt before the first onDraw. The
        // resets below return the exercise to unwired, unselected and powered off, but leave
        // pathPoints and the switch positions untouched.
        initBitmaps()
        terminals.clear()
        wires.clear()
        selectedTerminal = null
        bulbOn = false
        socketOn = false
        switchOn = false
        circuitComplete = false

        // A code outside these branches leaves terminals empty, so nothing can be touched and the
        // hint finds no terminal.
        when (pendingSimType) {
            SIM_TYPE_SINGLE_SWITCH -> initSingleSwitchTerminals()
            SIM_TYPE_DOUBLE_SWITCH -> initDoubleSwitchTerminals()
            SIM_TYPE_SOCKET -> initSocketTerminals()
            SIM_TYPE_DUAL_CONTROL -> initDualControlTerminals()
            SIM_TYPE_JOG_CONTROL -> initJogControlTerminals()
            SIM_TYPE_MOTOR_FORWARD -> initMotorForwardTerminals()
            SIM_TYPE_MOTOR_LATCH -> initMotorLatchTerminals()
        }
    }

    /**
     * 初始化单控单开接线端子
     */
    private fun initSingleSwitchTerminals() {
        // Positions are relative to the view centre. For a 1080 by 1920 view, centerX is 540 and
        // centerY 960, so the switch terminals sit at (360, 820) and (360, 1100), just outside the
        // 300..420 by 840..1080 tap box isTouchOnSwitch uses for this switch.
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 180
        val bulbRightX = centerX + 180

        // Supply row at fixed y 80, 120 px apart. Here id and tag are the same; the checks and hit
        // tests look terminals up by id.
        powerLTerminal = Terminal("power_L", centerX - 120f, 80f, 0, "power_L")
        powerNTerminal = Terminal("power_N", centerX, 80f, 1, "power_N")
        powerPETerminal = Terminal("power_PE", centerX + 120f, 80f, 2, "power_PE")
        terminals.add(powerLTerminal!!)
        terminals.add(powerNTerminal!!)
        terminals.add(powerPETerminal!!)

        terminals.add(Terminal("switch_top", switchLeftX, centerY - 140, 0, "switch_top"))
        terminals.add(Terminal("switch_bottom", switchLeftX, centerY + 140, 0, "switch_bottom"))

        // Lamp terminals at centerX + 130 and + 230; bulb_right is type 1, so a drag started there
        // draws a neutral-coloured wire.
        terminals.add(Terminal("bulb_left", bulbRightX - 50, centerY + 50, 0, "bulb_left"))
        terminals.add(Terminal("bulb_right", bulbRightX + 50, centerY + 50, 1, "bulb_right"))
    }

    /**
     * 初始化双开双控接线端子
     */
    private fun initDoubleSwitchTerminals() {
        // Switch inputs end up at centerY - 435, outputs at centerY - 190 and lamp terminals at
        // centerY + 400; with centerY 960 that is 525, 770 and 1360, around the switch images
        // drawDoubleSwitch centres at centerY - 310.
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 220  // 左开关
        val switchRightX = centerX + 220 // 右开关
        val switchY = centerY - 180  // 开关y坐标
        val bulbY = centerY + 200     // 灯泡y坐标

        // 创建电源端子
        powerLTerminal = Terminal("power_L", centerX - 120f, 80f, 0, "power_L")
        powerNTerminal = Terminal("power_N", centerX, 80f, 1, "power_N")
        powerPETerminal = Terminal("power_PE", centerX + 120f, 80f, 2, "power_PE")
        terminals.add(powerLTerminal!!)
        terminals.add(powerNTerminal!!)
        terminals.add(powerPETerminal!!)

        // ===== 左开关：两个进线端子，四个出线端子 =====
        // 左开关进线端子
        terminals.add(
            Terminal(
                "left_sw_top1",
                switchLeftX - 40,
                switchY - 255,
                0,
                "left_sw_top1"
            )
        ) // L进线
        terminals.add(
            Terminal(
                "left_sw_top2",
                switchLeftX + 40,
                switchY - 255,
                0,
                "left_sw_top2"
            )
        ) // L进线

        // 左开关出线端子（4个）
        terminals.add(
            Terminal(
                "left_sw_bot1",
                switchLeftX - 120,
                switchY - 10,
                0,
                "left_sw_bot1"
            )
        ) // 出线1
        // Type 2 here and on several other switch outlets only sets the colour of wires started
        // from this terminal; the checks compare ids, not types.
        terminals.add(
            Terminal(
                "left_sw_bot2",
                switchLeftX - 40,
                switchY - 10,
                2,
                "left_sw_bot2"
            )
        ) // 出线2
        terminals.add(
            Terminal(
                "left_sw_bot3",
                switchLeftX + 40,
                switchY - 10,
                0,
                "left_sw_bot3"
            )
        ) // 出线3
        terminals.add(
            Terminal(
                "left_sw_bot4",
                switchLeftX + 120,
                switchY - 10,
                2,
                "left_sw_bot4"
            )
        ) // 出线4

        // ===== 右开关：两个进线端子，四个出线端子 =====
        // 右开关进线端子
        terminals.add(
            Terminal(
                "right_sw_top1",
                switchRightX - 40,
                switchY - 255,
                0,
                "right_sw_top1"
            )
        ) // L进线
        terminals.add(
            Terminal(
                "right_sw_top2",
                switchRightX + 40,
                switchY - 255,
                0,
                "right_sw_top2"
            )
        ) // L进线

        // 右开关出线端子（4个）
        terminals.add(
            Terminal(
                "right_sw_bot1",
                switchRightX - 120,
                switchY - 10,
                2,
                "right_sw_bot1"
            )
        ) // 出线1
        terminals.add(
            Terminal(
                "right_sw_bot2",
                switchRightX - 40,
                switchY - 10,
                0,
                "right_sw_bot2"
            )
        ) // 出线2
        terminals.add(
            Terminal(
                "right_sw_bot3",
                switchRightX + 40,
                switchY - 10,
                2,
                "right_sw_bot3"
            )
        ) // 出线3
        terminals.add(
            Terminal(
                "right_sw_bot4",
                switchRightX + 120,
                switchY - 10,
                0,
                "right_sw_bot4"
            )
        ) // 出线4

        // ===== 左灯泡：两个进线端子 =====
        terminals.add(
            Terminal(
                "left_bulb_L",
                switchLeftX - 40,
                bulbY + 200,
                0,
                "left_bulb_L"
            )
        ) // 火线进
        // The lamp neutrals are type 1; getDoubleSwitchExpectedWires chains power_N to left_bulb_N
        // and on to right_bulb_N.
        terminals.add(
            Terminal(
                "left_bulb_N",
                switchLeftX + 40,
                bulbY + 200,
                1,
                "left_bulb_N"
            )
        ) // 零线进

        // ===== 右灯泡：两个进线端子 =====
        terminals.add(
            Terminal(
                "right_bulb_L",
                switchRightX - 40,
                bulbY + 200,
                0,
                "right_bulb_L"
            )
        ) // 火线进
        terminals.add(
            Terminal(
                "right_bulb_N",
                switchRightX + 40,
                bulbY + 200,
                1,
                "right_bulb_N"
            )
        ) // 零线进
    }

    /**
     * 初始化一开五孔插座+双控接线端子
     */
    private fun initSocketTerminals() {
        // Rows from the centre: breaker inputs at centerY - 750, outputs at centerY - 450, switch
        // tops at centerY - 225, switch bottoms at centerY + 25 and lamp terminals at centerY +
        // 500. With centerY 960 the breaker inputs land at y 210 and the lamp terminals at 1460.
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 250  // 左开关
        val switchTopY = centerY - 300   // 开关y坐标
        val switchRightX = centerX + 250  // 右开关
        val switchBottomY = centerY - 100   // 开关y坐标
        val bulbY = centerY + 300

        // 电源端子
        powerLTerminal = Terminal("power_L", centerX - 120f, 80f, 0, "power_L")
        powerNTerminal = Terminal("power_N", centerX, 80f, 1, "power_N")
        powerPETerminal = Terminal("power_PE", centerX + 120f, 80f, 2, "power_PE")
        terminals.add(powerLTerminal!!)
        terminals.add(powerNTerminal!!)
        terminals.add(powerPETerminal!!)

        // ===== 空开：4个进出线端子 =====
        // 空开上方两个：进线L(0)、N(1)
        terminals.add(
            Terminal(
                "breaker_top1",
                switchLeftX - 35,
                switchTopY - 450,
                0,
                "breaker_top1"
            )
        ) //进线L
        terminals.add(
            Terminal(
                "breaker_top2",
                switchLeftX + 35,
                switchTopY - 450,
                1,
                "breaker_top2"
            )
        ) //进线N

        // 空开下方两个：出线L(0)、N(1)
        terminals.add(
            Terminal(
                "breaker_bot1",
                switchLeftX - 35,
                switchTopY - 150,
                0,
                "breaker_bot1"
            )
        ) //出线L
        terminals.add(
            Terminal(
                "breaker_bot2",
                switchLeftX + 35,
                switchTopY - 150,
                1,
                "breaker_bot2"
            )
        ) //出线N

        // ===== 开关1（左）：上方四个端子、下方两个端子 =====
        terminals.add(
            Terminal(
                "sw1_top1",
                switchLeftX - 120,
                switchBottomY - 125,
                0,
                "sw1_top1"
            )
        )
        terminals.add(
            Terminal(
                "sw1_top2",
                switchLeftX - 40,
                switchBottomY - 125,
                2,
                "sw1_top2"
            )
        )
        terminals.add(
            Terminal(
                "sw1_top3",
                switchLeftX + 40,
                switchBottomY - 125,
                1,
                "sw1_top3"
            )
        )
        terminals.add(
            Terminal(
                "sw1_top4",
                switchLeftX + 120,
                switchBottomY - 125,
                0,
                "sw1_top4"
            )
        )

        // The two lower terminals of each switch appear neither in getSocketExpectedWires nor in
        // checkSocketWiring's connected list, so the checks pass with them unwired.
        terminals.add(
            Terminal(
                "sw1_bot1",
                switchLeftX - 40,
                switchBottomY + 125,
                2,
                "sw1_bot1"
            )
        )
        terminals.add(
            Terminal(
                "sw1_bot2",
                switchLeftX + 40,
                switchBottomY + 125,
                2,
                "sw1_bot2"
            )
        )

        // ===== 开关2（右）：上方四个端子、下方两个端子 =====
        terminals.add(
            Terminal(
                "sw2_top1",
                switchRightX - 120,
                switchBottomY - 125,
                0,
                "sw2_top1"
            )
        )
        terminals.add(
            Terminal(
                "sw2_top2",
                switchRightX - 40,
                switchBottomY - 125,
                2,
                "sw2_top2"
            )
        )
        terminals.add(
            Terminal(
                "sw2_top3",
                switchRightX + 40,
                switchBottomY - 125,
                1,
                "sw2_top3"
            )
        )
        terminals.add(
            Terminal(
                "sw2_top4",
                switchRightX + 120,
                switchBottomY - 125,
                0,
                "sw2_top4"
            )
        )

        terminals.add(
            Terminal(
                "sw2_bot1",
                switchRightX - 40,
                switchBottomY + 125,
                2,
                "sw2_bot1"
            )
        )
        terminals.add(
            Terminal(
                "sw2_bot2",
                switchRightX + 40,
                switchBottomY + 125,
                2,
                "sw2_bot2"
            )
        )

        terminals.add(
            Terminal(
                "bulb_L",
                centerX - 40,
                bulbY + 200,
                0,
                "bulb_L"
            )
        ) // 灯泡火线进
        terminals.add(
            Terminal(
                "bulb_N",
                centerX + 40,
                bulbY + 200,
                1,
                "bulb_N"
            )
        ) // 灯泡零线进
    }

    /**
     * 初始化双控开关接线端子
     */
    private fun initDualControlTerminals() {
        // Rows: switch inputs at centerY - 365, outputs at centerY - 105, lamp at centerY + 450;
        // the switch images drawn by drawDualControl and their tap boxes are centred at centerY -
        // 240 between the input and output rows.
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 220  // 左开关
        val switchRightX = centerX + 220  // 右开关
        val switchY = centerY - 100   // 开关y坐标
        val bulbY = centerY + 250

        // 电源端子
        powerLTerminal = Terminal("power_L", centerX - 120f, 80f, 0, "power_L")
        powerNTerminal = Terminal("power_N", centerX, 80f, 1, "power_N")
        powerPETerminal = Terminal("power_PE", centerX + 120f, 80f, 2, "power_PE")
        terminals.add(powerLTerminal!!)
        terminals.add(powerNTerminal!!)
        terminals.add(powerPETerminal!!)

        // ===== 左开关：1个进线端子，2个出线端子 =====
        // 左开关进线端子
        terminals.add(
            Terminal(
                "left_sw_top",
                switchLeftX,
                switchY - 265,
                0,
                "left_sw_top"
            )
        ) // L进线

        // 左开关出线端子
        terminals.add(
            Terminal(
                "left_sw_bot1",
                switchLeftX - 50,
                switchY - 5,
                0,
                "left_sw_bot1"
            )
        ) // 出线左
        terminals.add(
            Terminal(
                "left_sw_bot2",
                switchLeftX + 50,
                switchY - 5,
                2,
                "left_sw_bot2"
            )
        ) // 出线右

        // ===== 右开关：1个进线端子，2个出线端子 =====
        // 右开关进线端子
        terminals.add(
            Terminal(
                "right_sw_top",
                switchRightX,
                switchY - 265,
                0,
                "right_sw_top"
            )
        ) // L进线

        // 右开关出线端子
        terminals.add(
            Terminal(
                "right_sw_bot1",
                switchRightX - 50,
                switchY - 5,
                2,
                "right_sw_bot1"
            )
        ) // 出线左
        terminals.add(
            Terminal(
                "right_sw_bot2",
                switchRightX + 50,
                switchY - 5,
                0,
                "right_sw_bot2"
            )
        ) // 出线右

        terminals.add(
            Terminal(
                "bulb_L",
                centerX - 40,
                bulbY + 200,
                0,
                "bulb_L"
            )
        ) // 灯泡火线进
        terminals.add(
            Terminal(
                "bulb_N",
                centerX + 40,
                bulbY + 200,
                1,
                "bulb_N"
            )
        ) // 灯泡零线进
    }

    // ===== 初始化点动控制 =====
    private fun initJogControlTerminals() {
        // Unlike the single-phase layouts, y positions here are fixed pixel values and only x
        // follows the view width, so the motor terminals stay at y 1710 on every screen.
        val centerX = width / 2f
        val powerY = 100f
        val threephaseY = 310f
        val safeY = 760f
        val btnY = 890f
        val acY = 1250f
        val motorY = 1710f
        val acBottomY = 1530f
        val safeBottomY = 1040f
        val threephaseBottomY = 590f
        val erY = 310f
        val threephaseX = centerX - 200
        val erX = centerX + 200
        val btnLeftX = centerX + 100
        val btnRightX = centerX + 300
        val acSwitchX = centerX - 200

        // The powerL, powerN and powerPE fields take the three phase terminals; the single-phase
        // L, N and E terminals are added after them without a field.
        powerLTerminal = Terminal("power_L1", centerX - 280f, powerY, 0, "L1")
        powerNTerminal = Terminal("power_L2", threephaseX, powerY, 0, "L2")
        powerPETerminal = Terminal("power_L3", centerX - 120f, powerY, 0, "L3")
        terminals.add(powerLTerminal!!)
        terminals.add(powerNTerminal!!)
        terminals.add(powerPETerminal!!)
        terminals.add(Terminal("power_L", centerX + 40f, powerY, 0, "L"))
        terminals.add(Terminal("power_N", centerX + 120f, powerY, 1, "N"))
        terminals.add(Terminal("power_E", centerX + 200f, powerY, 2, "E"))

        terminals.add(Terminal("three_top1", threephaseX - 60, threephaseY, 0, "L1"))
        terminals.add(Terminal("three_top2", threephaseX, threephaseY, 0, "L2"))
        terminals.add(Terminal("three_top3", threephaseX + 60, threephaseY, 0, "L3"))
        terminals.add(Terminal("three_bot1", threephaseX - 60, threephaseBottomY, 0, "three_bot1"))
        terminals.add(Terminal("three_bot2", threephaseX, threephaseBottomY, 0, "three_bot2"))
        terminals.add(Terminal("three_bot3", threephaseX + 60, threephaseBottomY, 0, "three_bot3"))

        // The er terminals share their rows with the three-phase switch: inputs at y 310 and
        // outputs at threephaseBottomY.
        terminals.add(Terminal("er_top1", erX - 30, erY, 0, "L"))
        terminals.add(Terminal("er_top2", erX + 30, erY, 1, "N"))
        terminals.add(Terminal("er_bot1", erX - 30, threephaseBottomY, 0, "er_bot1"))
        terminals.add(Terminal("er_bot2", erX + 30, threephaseBottomY, 1, "er_bot2"))

        terminals.add(Terminal("safe_top1", threephaseX - 60, safeY, 0, "safe_top1"))
        terminals.add(Terminal("safe_top2", threephaseX, safeY, 0, "safe_top2"))
        terminals.add(Terminal("safe_top3", threephaseX + 60, safeY, 0, "safe_top3"))
        terminals.add(Terminal("safe_bot1", threephaseX - 60, safeBottomY, 0, "safe_bot1"))
        terminals.add(Terminal("safe_bot2", threephaseX, safeBottomY, 0, "safe_bot2"))
        terminals.add(Terminal("safe_bot3", threephaseX + 60, safeBottomY, 0, "safe_bot3"))

        // Two buttons with a top and bottom terminal 60 px apart each; getJogControlExpectedWires
        // chains er_bot1 through both in series to ac_top1.
        terminals.add(Terminal("btn_left_top", btnLeftX, btnY, 0, "btn_left_top"))
        terminals.add(Terminal("btn_left_bot", btnLeftX, btnY + 60, 0, "btn_left_bot"))
        terminals.add(Terminal("btn_right_top", btnRightX, btnY, 0, "btn_right_top"))
        terminals.add(Terminal("btn_right_bot", btnRightX, btnY + 60, 0, "btn_right_bot"))

        terminals.add(Terminal("ac_top1", acSwitchX - 80, acY - 30, 0, "ac_top1"))
        terminals.add(Terminal("ac_top2", acSwitchX + 80, acY - 30, 1, "ac_top2"))

        // ac_top3..ac_top6 and ac_bot1..ac_bot4 share four x columns at acSwitchX - 90, - 30, + 30
        // and + 90, and ac_bot5 sits 50 px below ac_bot4 in the last column.
        val acLeftQW = acSwitchX - 90
        val acLeftFW = acSwitchX - 30
        val acRightFW = acSwitchX + 30
        val acRightQW = acSwitchX + 90
        terminals.add(Terminal("ac_top3", acLeftQW, acY + 20, 0, "ac_top3"))
        terminals.add(Terminal("ac_top4", acLeftFW, acY + 20, 0, "ac_top4"))
        terminals.add(Terminal("ac_top5", acRightFW, acY + 20, 0, "ac_top5"))
        terminals.add(Terminal("ac_top6", acRightQW, acY + 20, 1, "ac_top6"))
        terminals.add(Terminal("ac_bot1", acLeftQW, acBottomY, 0, "ac_bot1"))
        terminals.add(Terminal("ac_bot2", acLeftFW, acBottomY, 0, "ac_bot2"))
        terminals.add(Terminal("ac_bot3", acRightFW, acBottomY, 0, "ac_bot3"))
        terminals.add(Terminal("ac_bot4", acRightQW, acBottomY, 1, "ac_bot4"))
        terminals.add(Terminal("ac_bot5", acRightQW, acBottomY + 50, 0, "ac_bot5"))

        // Motor terminals 70 px apart; motor_PE is type 2 and pairs with power_E in the expected
        // list.
        terminals.add(Terminal("motor_U", centerX - 100f, motorY, 0, "U"))
        terminals.add(Terminal("motor_V", centerX - 30f, motorY, 0, "V"))
        terminals.add(Terminal("motor_W", centerX + 40f, motorY, 0, "W"))
        terminals.add(Terminal("motor_PE", centerX + 110f, motorY, 2, "PE"))
    }

    // ===== 初始化电机单向运转控制电路 =====
    private fun initMotorForwardTerminals() {
        // Same fixed-row scheme as the jog layout, but with one column at centerX: supply,
        // three-phase switch, fuse block and motor, wired straight through without buttons.
        val centerX = width / 2f
        val powerY = 100f
        val threephaseY = 260f
        val safeY = 760f
        val motorY = 1410f
        val threephaseBottomY = 540f
        val threephaseX = centerX

        powerLTerminal = Terminal("power_L1", centerX - 280f, powerY, 0, "L1")
        powerNTerminal = Terminal("power_L2", centerX - 160f, powerY, 0, "L2")
        powerPETerminal = Terminal("power_L3", centerX - 40f, powerY, 0, "L3")
        terminals.add(powerLTerminal!!)
        terminals.add(powerNTerminal!!)
        terminals.add(powerPETerminal!!)
        // power_E is the sole single-phase terminal in this layout; the expected list pairs it
        // with motor_PE.
        terminals.add(Terminal("power_E", centerX + 200f, powerY, 2, "E"))

        terminals.add(Terminal("three_top1", threephaseX - 60, threephaseY, 0, "L1"))
        terminals.add(Terminal("three_top2", threephaseX, threephaseY, 0, "L2"))
        terminals.add(Terminal("three_top3", threephaseX + 60, threephaseY, 0, "L3"))
        terminals.add(Terminal("three_bot1", threephaseX - 60, threephaseBottomY, 0, "three_bot1"))
        terminals.add(Terminal("three_bot2", threephaseX, threephaseBottomY, 0, "three_bot2"))
        terminals.add(Terminal("three_bot3", threephaseX + 60, threephaseBottomY, 0, "three_bot3"))

        terminals.add(Terminal("safe_top1", threephaseX - 60, safeY, 0, "safe_top1"))
        terminals.add(Terminal("safe_top2", threephaseX, safeY, 0, "safe_top2"))
        terminals.add(Terminal("safe_top3", threephaseX + 60, safeY, 0, "safe_top3"))
        // The fuse outputs sit 280 px below its inputs, at y 1040.
        terminals.add(Terminal("safe_bot1", threephaseX - 60, safeY + 280, 0, "safe_bot1"))
        terminals.add(Terminal("safe_bot2", threephaseX, safeY + 280, 0, "safe_bot2"))
        terminals.add(Terminal("safe_bot3", threephaseX + 60, safeY + 280, 0, "safe_bot3"))

        terminals.add(Terminal("motor_U", centerX - 90f, motorY, 0, "U"))
        terminals.add(Terminal("motor_V", centerX - 30f, motorY, 0, "V"))
        terminals.add(Terminal("motor_W", centerX + 30f, motorY, 0, "W"))
        terminals.add(Terminal("motor_PE", centerX + 90f, motorY, 2, "PE"))
    }

    // ===== 初始化电机自锁控制电路 =====
    private fun initMotorLatchTerminals() {
        // Same fixed-row scheme as the jog layout, with a stop button pair at y 900, a start
        // button pair at y 1400 and a second motor row 160 px below the first.
        val centerX = width / 2f
        val powerY = 100f
        val threephaseY = 260f
        val safeY = 760f
        val stopBtnY = 900f
        val acY = 1250f
        val motorY = 1720f
        val acBottomY = 1550f
        val safeBottomY = 1040f
        val threephaseBottomY = 540f
        val erY = 260f
        val threephaseX = centerX - 200
        val erX = centerX + 200
        val acSwitchX = centerX - 200

        powerLTerminal = Terminal("power_L1", centerX - 280f, powerY, 0, "L1")
        powerNTerminal = Terminal("power_L2", centerX - 200f, powerY, 0, "L2")
        powerPETerminal = Terminal("power_L3", centerX - 120f, powerY, 0, "L3")
        terminals.add(powerLTerminal!!)
        terminals.add(powerNTerminal!!)
        terminals.add(powerPETerminal!!)
        terminals.add(Terminal("power_L", centerX + 40f, powerY, 0, "L"))
        terminals.add(Terminal("power_N", centerX + 120f, powerY, 1, "N"))
        terminals.add(Terminal("power_E", centerX + 300f, powerY, 2, "E"))

        terminals.add(Terminal("three_top1", threephaseX - 60, threephaseY, 0, "L1"))
        terminals.add(Terminal("three_top2", threephaseX, threephaseY, 0, "L2"))
        terminals.add(Terminal("three_top3", threephaseX + 60, threephaseY, 0, "L3"))
        terminals.add(Terminal("three_bot1", threephaseX - 60, threephaseBottomY, 0, "three_bot1"))
        terminals.add(Terminal("three_bot2", threephaseX, threephaseBottomY, 0, "three_bot2"))
        terminals.add(Terminal("three_bot3", threephaseX + 60, threephaseBottomY, 0, "three_bot3"))

        terminals.add(Terminal("er_top1", erX - 30, erY, 0, "L"))
        terminals.add(Terminal("er_top2", erX + 30, erY, 1, "N"))
        terminals.add(Terminal("er_bot1", erX - 30, threephaseBottomY, 0, "er_bot1"))
        terminals.add(Terminal("er_bot2", erX + 30, threephaseBottomY, 1, "er_bot2"))

        terminals.add(Terminal("safe_top1", threephaseX - 60, safeY, 0, "safe_top1"))
        terminals.add(Terminal("safe_top2", threephaseX, safeY, 0, "safe_top2"))
        terminals.add(Terminal("safe_top3", threephaseX + 60, safeY, 0, "safe_top3"))
        terminals.add(Terminal("safe_bot1", threephaseX - 60, safeBottomY, 0, "safe_bot1"))
        terminals.add(Terminal("safe_bot2", threephaseX, safeBottomY, 0, "safe_bot2"))
        terminals.add(Terminal("safe_bot3", threephaseX + 60, safeBottomY, 0, "safe_bot3"))

        terminals.add(Terminal("stop_btn_left", erX - 80, stopBtnY, 0, "stop_btn_left"))
        terminals.add(Terminal("stop_btn_right", erX + 80, stopBtnY, 0, "stop_btn_right"))

        // Here tags differ from ids; the checks and hit tests use ids.
        terminals.add(Terminal("ac_top1", acSwitchX - 80, acY - 60, 0, "A1"))
        terminals.add(Terminal("ac_top2", acSwitchX + 80, acY - 60, 1, "A2"))
        terminals.add(Terminal("ac_top3", acSwitchX - 80, acY, 0, "L1"))
        terminals.add(Terminal("ac_top4", acSwitchX, acY, 0, "L2"))
        terminals.add(Terminal("ac_top5", acSwitchX + 80, acY, 0, "L3"))

        terminals.add(Terminal("ac_bot1", acSwitchX - 80, acBottomY, 0, "T1"))
        terminals.add(Terminal("ac_bot2", acSwitchX, acBottomY, 0, "T2"))
        terminals.add(Terminal("ac_bot3", acSwitchX + 80, acBottomY, 0, "T3"))
        // ac_bot4 and ac_bot5 are stacked 50 px apart, and getMotorLatchExpectedWires requires a
        // wire between them.
        terminals.add(Terminal("ac_bot4", acSwitchX + 160, acBottomY, 0, "ac_bot4"))
        terminals.add(Terminal("ac_bot5", acSwitchX + 160, acBottomY + 50, 0, "ac_bot5"))

        // Start button terminals at fixed y 1400, the row of handleTouchDown's start-button box
        // 1340..1460.
        terminals.add(Terminal("start_btn_left", erX - 80, 1400f, 0, "start_btn_left"))
        terminals.add(Terminal("start_btn_right", erX + 80, 1400f, 0, "start_btn_right"))

        terminals.add(Terminal("motor_top1", centerX - 80f, motorY, 0, "U"))
        terminals.add(Terminal("motor_top2", centerX, motorY, 0, "V"))
        terminals.add(Terminal("motor_top3", centerX + 80f, motorY, 0, "W"))
        // motor_bot1 receives the earth wire from power_E in the expected list.
        terminals.add(Terminal("motor_bot1", centerX - 80f, motorY + 160, 0, "motor_bot1"))
        terminals.add(Terminal("motor_bot2", centerX, motorY + 160, 0, "motor_bot2"))
        terminals.add(Terminal("motor_bot3", centerX + 80f, motorY + 160, 0, "motor_bot3"))
    }

    // ========== 工具方法 ==========
    private fun initBitmaps() {
        // switchOpenBitmap acts as the loaded flag, so all images are decoded together on the
        // first initTerminals call and then kept across type changes. decodeResource returns null
        // for a resource it cannot decode, and the draw methods check each image for null.
        if (switchOpenBitmap == null) {
            switchOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_switch_close_n)
            switchCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_switch_open_n)
            switchTwoOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_switch_two_open)
            switchTwoCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_switch_two_close)
            switchFiveOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_switch_five_open)
            switchFiveCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_switch_five_close)
            erOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_er_open)
            erCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_er_close)
            lightCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_light_close_n)
            lightOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_light_open_n)
            threeOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_three_open)
            threeCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_three_close)
            safeThreeBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_safe_three)
            oneOpenBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_one_open)
            oneCloseBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_one_close)
            acBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_ac)
            electricMotorBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_electric_motor)
        }
    }

    /**
     * 检查触摸点是否在开关图片区域内
     */
    private fun isTouchOnSwitch(x: Float, y: Float): Boolean {
        // Each branch is an axis-aligned box test with inclusive edges, matching the boxes used by
        // the getClicked helpers and the latch branch of handleTouchDown. For the socket layout
        // with centerX 540 and centerY 960, the breaker box is x 240..340 by y 320..400, and the
        // two switch boxes are 200 by 100 around y 860.
        val centerX = width / 2f
        val centerY = height / 2f

        return when (pendingSimType) {
            SIM_TYPE_SINGLE_SWITCH -> {
                val switchLeftX = centerX - 180
                x >= switchLeftX - 60 && x <= switchLeftX + 60 &&
                        y >= centerY - 120 && y <= centerY + 120
            }

            // Two 140 by 100 boxes centred at centerY - 310, the same centre drawDoubleSwitch uses
            // for its switch images.
            SIM_TYPE_DOUBLE_SWITCH -> {
                val leftSwitchX = centerX - 220
                val rightSwitchX = centerX + 220
                val switchY = centerY - 310
                (x >= leftSwitchX - 70 && x <= leftSwitchX + 70 &&
                        y >= switchY - 50 && y <= switchY + 50) ||
                        (x >= rightSwitchX - 70 && x <= rightSwitchX + 70 &&
                                y >= switchY - 50 && y <= switchY + 50)
            }

            SIM_TYPE_SOCKET -> {
                val switchLeftX = centerX - 250
                val switchTopY = centerY - 300
                val switchRightX = centerX + 250
                val switchBottomY = centerY - 100
                (x >= switchLeftX - 50 && x <= switchLeftX + 50 &&
                        y >= switchTopY - 340 && y <= switchTopY - 260) ||
                        (x >= switchLeftX - 100 && x <= switchLeftX + 100 &&
                                y >= switchBottomY - 50 && y <= switchBottomY + 50) ||
                        (x >= switchRightX - 100 && x <= switchRightX + 100 &&
                                y >= switchBottomY - 50 && y <= switchBottomY + 50)
            }

            SIM_TYPE_DUAL_CONTROL -> {
                val leftSwitchX = centerX - 220
                val rightSwitchX = centerX + 220
                val switchY = centerY - 240
                (x >= leftSwitchX - 60 && x <= leftSwitchX + 60 &&
                        y >= switchY - 50 && y <= switchY + 50) ||
                        (x >= rightSwitchX - 60 && x <= rightSwitchX + 60 &&
                                y >= switchY - 50 && y <= switchY + 50)
            }

            // Three boxes: the three-phase switch and the er image at y 350..550, and the button
            // at y 840..960 under the er column; y is absolute here, as in the jog layout.
            SIM_TYPE_JOG_CONTROL -> {
                val threephaseLeftX = centerX - 200
                val erRightX = centerX + 200

                (x >= threephaseLeftX - 100 && x <= threephaseLeftX + 100 &&
                        y >= 350 && y <= 550) ||
                        (x >= erRightX - 60 && x <= erRightX + 60 &&
                                y >= 350 && y <= 550) ||
                        (x >= erRightX - 60 && x <= erRightX + 60 &&
                                y >= 840 && y <= 960)
            }

            // One box, x centerX ± 100 by y 200..400, so any tap there toggles power and motor
            // together.
            SIM_TYPE_MOTOR_FORWARD -> {
                val threephaseX = centerX

                (x >= threephaseX - 100 && x <= threephaseX + 100 &&
                        y >= 200 && y <= 400)
            }

            // Four boxes: three-phase switch and er at y 300..500, stop button at 840..960 and
            // start button at 1340..1460; handleTouchDown repeats these boxes to tell them apart.
            SIM_TYPE_MOTOR_LATCH -> {
                val threephaseLeftX = centerX - 200
                val erRightX = centerX + 200
                (x >= threephaseLeftX - 100 && x <= threephaseLeftX + 100 &&
                        y >= 300 && y <= 500) || (x >= erRightX - 60 && x <= erRightX + 60 &&
                        y >= 300 && y <= 500) || (x >= erRightX - 60 && x <= erRightX + 60 &&
                        y >= 840 && y <= 960) || (x >= erRightX - 60 && x <= erRightX + 60 &&
                        y >= 1340 && y <= 1460)
            }

            else -> false
        }
    }

    // ========== 绘制 ==========
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Terminal positions come from width and height, so every size change, rotation included,
        // rebuilds the layout and discards existing wires; a zero size, as before the first layout
        // pass, is skipped.
        if (w > 0 && h > 0) {
            initTerminals()
        }
    }

    /**
     * Stacking order follows the steps: wires first, then the preview, then device images over
     * them, then terminals on top, then the hint ring and the glows.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 已连接导线
        wires.forEach { wire ->
            paint.color = wire.color
            // Width and style are set per wire because device drawing and the hint ring leave
            // other values on the shared paint from the previous frame.
            paint.strokeWidth = WIRE_WIDTH
            paint.style = Paint.Style.STROKE
            if (wire.path != null) {
                canvas.drawPath(wire.path, paint)
            } else {
                canvas.drawLine(wire.start.x, wire.start.y, wire.end.x, wire.end.y, paint)
            }
        }

        // 2. 当前连接线
        if (selectedTerminal != null && currentPath != null) {
            // The preview takes the colour handleTouchDown stored on the source terminal when the
            // drag began.
            paint.color = selectedTerminal!!.wireColor
            paint.strokeWidth = WIRE_WIDTH
            paint.style = Paint.Style.STROKE
            canvas.drawPath(currentPath!!, paint)
        }

        // 3. 绘制当前仿真类型的电子设备
        when (pendingSimType) {
            // Devices are drawn after the wires, so a wire routed under a device image is hidden
            // there.
            SIM_TYPE_SINGLE_SWITCH -> drawSingleSwitch(canvas)
            SIM_TYPE_DOUBLE_SWITCH -> drawDoubleSwitch(canvas)
            SIM_TYPE_SOCKET -> drawSocketControl(canvas)
            SIM_TYPE_DUAL_CONTROL -> drawDualControl(canvas)
            SIM_TYPE_JOG_CONTROL -> drawJogControl(canvas)
            SIM_TYPE_MOTOR_FORWARD -> drawMotorForward(canvas)
            SIM_TYPE_MOTOR_LATCH -> drawMotorLatch(canvas)
        }

        // 4. 空心端点
        terminals.forEach { terminal ->
            val radius = if (terminal.id.startsWith("power_")) POWER_TERMINUS_RADIUS else TERMINUS_RADIUS
            // Each terminal is an outer disc in the wire colour or grey, a white disc 5 px
            // smaller, then an inner dot 7 px smaller. For radius 18 that leaves a 5 px ring and
            // an 11 px dot; power terminals get the dot in their supply colour even when unwired.
            paint.color = if (terminal.connected) terminal.wireColor else Color.GRAY
            paint.style = Paint.Style.FILL
            canvas.drawCircle(terminal.x, terminal.y, radius, paint)
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas.drawCircle(terminal.x, terminal.y, radius - 5, paint)
            if (terminal.id.startsWith("power_")) {
                paint.color = when (terminal.type) {
                    0 -> WIRE_COLOR_L
                    1 -> WIRE_COLOR_N
                    else -> WIRE_COLOR_PE
                }
                paint.style = Paint.Style.FILL
                canvas.drawCircle(terminal.x, terminal.y, radius - 7, paint)
            } else {
                if (terminal.connected) {
                    paint.color = terminal.wireColor
                    paint.style = Paint.Style.FILL
                    canvas.drawCircle(terminal.x, terminal.y, radius - 7, paint)
                }
            }
        }

        // 提示下一个应连接的端子（脉冲光圈）
        if (!circuitComplete && selectedTerminal == null) {
            // The hint pulses the first terminal of the first missing expected pair. pulse runs
            // 20..220 over a 1200 ms period: at phase 300 ms the sine is 1, giving alpha 220 for
            // the ring and 73 for the fill. onDraw requests no further frame, so the pulse moves
            // only when something else invalidates the view.
            val nextTerminal = getNextExpectedTerminal()
            nextTerminal?.let {
                val time = System.currentTimeMillis()
                val pulse = (120 + 100 * Math.sin((time % 1200) / 1200f * Math.PI * 2)).toInt()
                paint.color = Color.argb(pulse, 255, 200, 0)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 6f
                canvas.drawCircle(it.x, it.y, 25f, paint)
                paint.color = Color.argb(pulse / 3, 255, 200, 0)
                paint.style = Paint.Style.FILL
                canvas.drawCircle(it.x, it.y, 25f, paint)
                // Restores opacity after the argb colours; any later color assignment also
                // replaces alpha.
                paint.alpha = 255
            }
        }

        // 5. 灯泡光效: at the single-switch lamp; the other layouts light their own lamp or motor.
        if (bulbOn && pendingSimType == SIM_TYPE_SINGLE_SWITCH) drawBulbGlow(canvas)
        // socketOn is set true only by checkSocketCompletion, so this green glow appears only in
        // the socket layout.
        if (socketOn) drawSocketGlow(canvas)
    }

    /**
     * The switch image is centred on (centerX - 180, centerY), the centre of its tap box in
     * isTouchOnSwitch; the lamp image is centred 90 px above centerY at centerX + 180.
     */
    private fun drawSingleSwitch(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 180
        val switchY = centerY

        val lightX = centerX + 180
        val lightY = centerY
        val lightSize = 55f

        // 绘制开关
        val switchBitmap = if (switchOn) switchCloseBitmap else switchOpenBitmap
        // A unit-scale matrix translated by half the bitmap size centres the image on the target
        // point; every device image below uses the same pattern.
        if (switchBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchLeftX - switchBitmap.width * 1f / 2,
                switchY - switchBitmap.height * 1f / 2
            )
            canvas.drawBitmap(switchBitmap, matrix, paint)
        } else {
            // 如果图片不存在，回退到绘制线条开关
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            val r = 45f
            canvas.drawRect(switchLeftX - r, switchY - 100, switchLeftX + r, switchY + 100, paint)
            val path = Path()
            path.moveTo(switchLeftX, switchY - 80)
            path.lineTo(switchLeftX - 30, switchY)
            path.lineTo(switchLeftX, switchY + 80)
            canvas.drawPath(path, paint)
        }

        // Without bitmaps the fallback draws a circle 50 px above lightY and fills it yellow while
        // bulbOn.
        val lightBitmap = if (bulbOn) lightOpenBitmap else lightCloseBitmap
        if (lightBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                lightX - lightBitmap.width * 1f / 2,
                lightY - lightBitmap.height * 1f / 2 - 90
            )
            canvas.drawBitmap(lightBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(lightX, lightY - 50, lightSize, paint)
            canvas.drawLine(lightX - lightSize, lightY, lightX + lightSize, lightY, paint)
            canvas.drawLine(lightX, lightY, lightX, lightY + 45, paint)
            canvas.drawLine(lightX - 30, lightY + 10, lightX + 30, lightY + 10, paint)
            if (bulbOn) {
                paint.color = Color.YELLOW
                paint.style = Paint.Style.FILL
                canvas.drawCircle(lightX, lightY - 50, lightSize - 10, paint)
            }
        }
    }

    /**
     * Both switches are centred at switchTopY - 300, that is centerY - 310, and both lamps at
     * centerY + 260 under their switch columns. Each lamp uses lightCloseBitmap whatever the
     * state; the lit state is a translucent yellow disc drawn over both while bulbOn.
     */
    private fun drawDoubleSwitch(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 220  // 左开关
        val switchTopY = centerY - 10  // 开关y坐标
        val switchRightX = centerX + 220  // 右开关
        val lightY = centerY + 260

        // Position 0 draws switchTwoOpenBitmap and 1 switchTwoCloseBitmap; after reset the
        // switches sit at 0 and 1, so they show different images.
        val switchABitmap = if (switchAPosition == 0) switchTwoOpenBitmap else switchTwoCloseBitmap
        if (switchABitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchLeftX - switchABitmap.width * 1f / 2,
                switchTopY - 300 - switchABitmap.height * 1f / 2
            )
            canvas.drawBitmap(switchABitmap, matrix, paint)
        } else {
            // 如果图片不存在，回退到绘制线条开关
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE

            // 开关A（左）
            canvas.drawRect(
                switchLeftX - 70f,
                switchTopY - 50f,
                switchLeftX + 70f,
                switchTopY + 50f,
                paint
            )
        }

        // 绘制开关B（右）- 使用图片
        val switchBBitmap = if (switchBPosition == 0) switchTwoOpenBitmap else switchTwoCloseBitmap
        if (switchBBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchRightX - switchBBitmap.width * 1f / 2,
                switchTopY - 300 - switchBBitmap.height * 1f / 2
            )
            canvas.drawBitmap(switchBBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawRect(
                switchRightX - 70f,
                switchTopY - 50f,
                switchRightX + 70f,
                switchTopY + 50f,
                paint
            )
        }

        if (lightCloseBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchLeftX - lightCloseBitmap!!.width * 1f / 2,
                lightY - lightCloseBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(lightCloseBitmap!!, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE

            // 灯泡1（左）
            val bulb1CenterX = switchLeftX
            val bulb1CenterY = lightY - 30
            val bulbRadius = 40f

            // 灯泡外轮廓
            canvas.drawCircle(bulb1CenterX, bulb1CenterY, bulbRadius, paint)

            // 灯座横线
            canvas.drawLine(
                bulb1CenterX - bulbRadius,
                bulb1CenterY + 10,
                bulb1CenterX + bulbRadius,
                bulb1CenterY + 10,
                paint
            )
        }
        if (lightCloseBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchRightX - lightCloseBitmap!!.width * 1f / 2,
                lightY - lightCloseBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(lightCloseBitmap!!, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE

            // 灯泡2（右）
            val bulb2CenterX = switchRightX
            val bulb2CenterY = lightY - 30
            val bulbRadius = 40f

            // 灯泡外轮廓
            canvas.drawCircle(bulb2CenterX, bulb2CenterY, bulbRadius, paint)

            // 灯座横线
            canvas.drawLine(
                bulb2CenterX - bulbRadius,
                bulb2CenterY + 10,
                bulb2CenterX + bulbRadius,
                bulb2CenterY + 10,
                paint
            )
        }

        // 灯泡通电时发光
        if (bulbOn) {
            // alpha is set after color, since setting color would overwrite it, and put back to
            // 255 for later users of the shared paint.
            paint.color = Color.YELLOW
            paint.style = Paint.Style.FILL
            paint.alpha = 80
            val bulb1CenterX = switchLeftX
            val bulb2CenterX = switchRightX
            val bulb1CenterY = lightY - 30
            val bulb2CenterY = lightY - 30
            val bulbRadius = 35f
            canvas.drawCircle(bulb1CenterX, bulb1CenterY, bulbRadius, paint)
            canvas.drawCircle(bulb2CenterX, bulb2CenterY, bulbRadius, paint)
            paint.alpha = 255
        }
    }

    /**
     * Breaker image at switchTopY - 300, i.e. centerY - 600; the two switch images at centerY -
     * 100; the lamp at centerY + 350. The lit disc is drawn at socketY - 30, centerY + 270.
     */
    private fun drawSocketControl(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 250  // 左开关
        val switchTopY = centerY - 300   // 开关y坐标
        val switchRightX = centerX + 250  // 右开关
        val switchBottomY = centerY - 100   // 开关y坐标
        val socketY = centerY + 300       // 灯泡y坐标

        // 绘制空开
        val erImage = if (switchOn) erCloseBitmap else erOpenBitmap
        // The breaker image follows switchOn, which only the breaker box toggles in this layout.
        if (erImage != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchLeftX - erImage.width * 1f / 2,
                switchTopY - 300 - erImage.height * 1f / 2
            )
            canvas.drawBitmap(erImage, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            val breakerLeft = switchLeftX - 50
            val breakerRight = switchLeftX + 50
            canvas.drawRect(breakerLeft, switchTopY - 40, breakerRight, switchTopY + 40, paint)
            canvas.drawLine(breakerLeft, switchTopY, breakerRight, switchTopY, paint)
        }

        // 绘制一开五孔开关（左）
        val switchABitmap = if (switchAPosition == 0) switchFiveOpenBitmap else switchFiveCloseBitmap
        // Left and right switches follow switchAPosition and switchBPosition, which the second and
        // third tap boxes flip.
        if (switchABitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchLeftX - switchABitmap.width * 1f / 2,
                switchBottomY - switchABitmap.height * 1f / 2
            )
            canvas.drawBitmap(switchABitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE

            // 开关（左）
            val switchaLeft = switchLeftX - 100
            val switchaRight = switchLeftX + 100
            val switchaTop = switchBottomY - 50
            val switchaBottom = switchBottomY + 50
            canvas.drawRect(switchaLeft, switchaTop, switchaRight, switchaBottom, paint)
        }

        // 绘制一开五孔开关（右）
        val switchBBitmap = if (switchBPosition == 0) switchFiveOpenBitmap else switchFiveCloseBitmap
        if (switchBBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchRightX - switchBBitmap.width * 1f / 2,
                switchBottomY - switchBBitmap.height * 1f / 2
            )
            canvas.drawBitmap(switchBBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE

            // 开关（右）
            val switchbLeft = switchRightX - 100
            val switchbRight = switchRightX + 100
            val switchbTop = switchBottomY - 50
            val switchbBottom = switchBottomY + 50
            canvas.drawRect(switchbLeft, switchbTop, switchbRight, switchbBottom, paint)
        }

        // 绘制灯
        val lightCloseBitmap = lightCloseBitmap
        // A local copy of the nullable field lets the smart cast work without !! below.
        if (lightCloseBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                centerX - lightCloseBitmap.width * 1f / 2,
                socketY + 50 - lightCloseBitmap.height * 1f / 2
            )
            canvas.drawBitmap(lightCloseBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(centerX, socketY - 30, 40f, paint)
            canvas.drawLine(centerX - 40, socketY + 10, centerX + 40, socketY + 10, paint)
        }

        //灯泡通电
        if (bulbOn) {
            paint.color = Color.YELLOW
            paint.style = Paint.Style.FILL
            paint.alpha = 80
            canvas.drawCircle(centerX, socketY - 30, 35f, paint)
            paint.alpha = 255
        }

    }

    /**
     * Both switches at centerY - 240 and the lamp at centerY + 310. The outline fallback draws
     * each switch's contact arrow pointing right at position 0 and left at position 1.
     */
    private fun drawDualControl(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 220  // 左开关
        val switchY = centerY - 40       // 开关y坐标
        val switchRightX = centerX + 220  // 右开关
        val lightY = centerY + 310       // 灯泡y坐标

        // 绘制开关A（左）- 使用图片
        val switchABitmap = if (switchAPosition == 0) switchOpenBitmap else switchCloseBitmap
        if (switchABitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchLeftX - switchABitmap.width * 1f / 2,
                switchY - 200 - switchABitmap.height * 1f / 2
            )
            canvas.drawBitmap(switchABitmap, matrix, paint)
        } else {
            // 如果图片不存在，回退到绘制线条开关
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE

            // 开关A（左）
            canvas.drawRect(
                switchLeftX - 50f,
                switchY - 40f,
                switchLeftX + 50f,
                switchY + 40f,
                paint
            )

            // 开关A触点方向随位置变化
            val path1 = Path()
            path1.moveTo(switchLeftX, switchY - 25)
            if (switchAPosition == 0) path1.lineTo(switchLeftX + 25, switchY) else path1.lineTo(
                switchLeftX - 25,
                switchY
            )
            path1.lineTo(switchLeftX, switchY + 25)
            canvas.drawPath(path1, paint)
        }

        // 绘制开关B（右）- 使用图片
        val switchBBitmap = if (switchBPosition == 0) switchOpenBitmap else switchCloseBitmap
        if (switchBBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                switchRightX - switchBBitmap.width * 1f / 2,
                switchY - 200 - switchBBitmap.height * 1f / 2
            )
            canvas.drawBitmap(switchBBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawRect(
                switchRightX - 50f,
                switchY - 40f,
                switchRightX + 50f,
                switchY + 40f,
                paint
            )
            val path2 = Path()
            path2.moveTo(switchRightX, switchY - 25)
            if (switchBPosition == 0) path2.lineTo(switchRightX + 25, switchY) else path2.lineTo(
                switchRightX - 25,
                switchY
            )
            path2.lineTo(switchRightX, switchY + 25)
            canvas.drawPath(path2, paint)
        }

        // 绘制灯泡 - 使用图片
        val bulbCloseBitmap = lightCloseBitmap
        if (bulbCloseBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                centerX - bulbCloseBitmap.width * 1f / 2,
                lightY - bulbCloseBitmap.height * 1f / 2
            )
            canvas.drawBitmap(bulbCloseBitmap, matrix, paint)
        } else {
            paint.color = Color.BLACK
            paint.strokeWidth = 3f
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(centerX, lightY - 30, 40f, paint)
            canvas.drawLine(centerX - 40, lightY + 10, centerX + 40, lightY + 10, paint)
        }

        // 灯泡通电时发光
        if (bulbOn) {
            // The lit disc is centred at lightY - 30, above the lamp image centre.
            paint.color = Color.YELLOW
            paint.style = Paint.Style.FILL
            paint.alpha = 80
            canvas.drawCircle(centerX, lightY - 30, 35f, paint)
            paint.alpha = 255
        }
    }

    /**
     * Fixed y rows matching initJogControlTerminals: three-phase switch and er image at 450, fuse
     * block and button at 900, ac image at 1400, motor at 1800, with the left column at centerX -
     * 200 and the right at centerX + 200. A null image is skipped, with no outline fallback.
     */
    private fun drawJogControl(canvas: Canvas) {
        val centerX = width / 2f

        // 元件位置
        val threephaseLeftX = centerX - 200
        val threephaseY = 450f
        val safeY = 900f
        val erRightX = centerX + 200
        val acY = 1400f
        val motorY = 1800f

        // 设置画笔
        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE

        // 绘制三相开关（左）- 使用图片
        val threephaseImage = if (switchOn) threeCloseBitmap else threeOpenBitmap
        if (threephaseImage != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                threephaseLeftX - threephaseImage.width * 1f / 2,
                threephaseY - threephaseImage.height * 1f / 2
            )
            canvas.drawBitmap(threephaseImage, matrix, paint)
        }

        // 绘制空开（右）- 使用图片
        val erImage = if (switchOn) erCloseBitmap else erOpenBitmap
        if (erImage != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                erRightX - erImage.width * 1f / 2,
                threephaseY - erImage.height * 1f / 2
            )
            canvas.drawBitmap(erImage, matrix, paint)
        }

        // 绘制熔断器（左）- 使用图片
        if (safeThreeBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                threephaseLeftX - safeThreeBitmap!!.width * 1f / 2,
                safeY - safeThreeBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(safeThreeBitmap!!, matrix, paint)
        }

        // 绘制按钮（右）- 使用图片
        val oneTopBitmap = if (switchOn) oneCloseBitmap else oneOpenBitmap
        // The button image follows switchOn, not bulbOn, so it shows the power state rather than
        // whether the jog button is held.
        if (oneTopBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                erRightX - oneTopBitmap.width * 1f / 2,
                safeY - oneTopBitmap.height * 1f / 2
            )
            canvas.drawBitmap(oneTopBitmap, matrix, paint)
        }

        // The ac image sits in the left column at y 1400, between the ac terminal rows at 1220 and
        // 1530.
        if (acBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                threephaseLeftX - acBitmap!!.width * 1f / 2,
                acY - acBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(acBitmap!!, matrix, paint)
        }

        // 绘制电动机 - 使用图片
        if (electricMotorBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                centerX - electricMotorBitmap!!.width * 1f / 2,
                motorY - electricMotorBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(electricMotorBitmap!!, matrix, paint)
        }

        // bulbOn marks the motor as running, as in the other motor circuits.
        if (bulbOn) {
            // Motor glow 80 px below the motor centre, shown while the jog button keeps bulbOn
            // true; handleTouchUp clears it on release.
            paint.color = Color.YELLOW
            paint.style = Paint.Style.FILL
            paint.alpha = 60
            canvas.drawCircle(centerX, motorY + 80, 50f, paint)
            paint.alpha = 255
        }
    }

    /**
     * Single column at centerX: three-phase switch at y 400, fuse block at 900, motor at 1500. One
     * tap toggles switchOn and bulbOn together, so the switch image and the motor glow change
     * together.
     */
    private fun drawMotorForward(canvas: Canvas) {
        val centerX = width / 2f

        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE

        val threephaseY = 400f
        val safeY = 900f
        val motorY = 1500f

        val threephaseBitmap = if (switchOn) threeCloseBitmap else threeOpenBitmap
        if (threephaseBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                centerX - threephaseBitmap.width * 1f / 2,
                threephaseY - threephaseBitmap.height * 1f / 2
            )
            canvas.drawBitmap(threephaseBitmap, matrix, paint)
        }

        if (safeThreeBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                centerX - safeThreeBitmap!!.width * 1f / 2,
                safeY - safeThreeBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(safeThreeBitmap!!, matrix, paint)
        }

        if (electricMotorBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                centerX - electricMotorBitmap!!.width * 1f / 2,
                motorY - electricMotorBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(electricMotorBitmap!!, matrix, paint)
        }

        if (bulbOn) {
            paint.color = Color.YELLOW
            paint.style = Paint.Style.FILL
            paint.alpha = 60
            canvas.drawCircle(centerX, motorY + 80, 50f, paint)
            paint.alpha = 255
        }
    }

    /**
     * Two columns as in the jog drawing, plus a second button image at y 1400 in the right column.
     * Device images follow switchOn; bulbOn adds the motor glow 100 px below the motor centre.
     */
    private fun drawMotorLatch(canvas: Canvas) {
        val centerX = width / 2f

        val threephaseLeftX = centerX - 200
        val erRightX = centerX + 200
        val threephaseY = 400f
        val safeY = 900f
        val acTopY = 1400f
        val startButtonY = 1400f
        val electricMotorY = 1800f

        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE

        val threephaseImage = if (switchOn) threeCloseBitmap else threeOpenBitmap
        if (threephaseImage != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                threephaseLeftX - threephaseImage.width * 1f / 2,
                threephaseY - threephaseImage.height * 1f / 2
            )
            canvas.drawBitmap(threephaseImage, matrix, paint)
        }

        val erImage = if (switchOn) erCloseBitmap else erOpenBitmap
        if (erImage != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                erRightX - erImage.width * 1f / 2,
                threephaseY - erImage.height * 1f / 2
            )
            canvas.drawBitmap(erImage, matrix, paint)
        }

        if (safeThreeBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                threephaseLeftX - safeThreeBitmap!!.width * 1f / 2,
                safeY - safeThreeBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(safeThreeBitmap!!, matrix, paint)
        }

        // This button image at safeY shows oneOpenBitmap while switchOn is true, the opposite
        // choice from the button image at startButtonY.
        val oneTopBitmap = if (switchOn) oneOpenBitmap else oneCloseBitmap
        if (oneTopBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                erRightX - oneTopBitmap.width * 1f / 2,
                safeY - oneTopBitmap.height * 1f / 2
            )
            canvas.drawBitmap(oneTopBitmap, matrix, paint)
        }

        if (acBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                threephaseLeftX - acBitmap!!.width * 1f / 2,
                acTopY - acBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(acBitmap!!, matrix, paint)
        }

        // Button image at y 1400, where the start tap box and the start terminals lie.
        val oneBottomBitmap = if (switchOn) oneCloseBitmap else oneOpenBitmap
        if (oneBottomBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                erRightX - oneBottomBitmap.width * 1f / 2,
                startButtonY - oneBottomBitmap.height * 1f / 2
            )
            canvas.drawBitmap(oneBottomBitmap, matrix, paint)
        }

        if (electricMotorBitmap != null) {
            val matrix = Matrix()
            matrix.setScale(1f, 1f)
            matrix.postTranslate(
                centerX - electricMotorBitmap!!.width * 1f / 2,
                electricMotorY - electricMotorBitmap!!.height * 1f / 2
            )
            canvas.drawBitmap(electricMotorBitmap!!, matrix, paint)
        }

        if (bulbOn) {
            paint.color = Color.YELLOW
            paint.style = Paint.Style.FILL
            paint.alpha = 60
            canvas.drawCircle(centerX, electricMotorY + 100, 60f, paint)
            paint.alpha = 255
        }
    }

    /**
     * Centred at (centerX + 180, centerY - 50), over the single-switch lamp; the radial gradient
     * fades from yellow at the centre to transparent at radius 120. The shader is removed
     * afterwards so glowPaint carries no gradient into the next glow.
     */
    private fun drawBulbGlow(canvas: Canvas) {
        val glowX = width / 2f + 180
        val glowY = height / 2f - 50
        val r = 120f

        val shader = RadialGradient(
            glowX, glowY, r,
            Color.YELLOW, Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
        glowPaint.shader = shader
        glowPaint.alpha = 120
        canvas.drawCircle(glowX, glowY, r, glowPaint)
        glowPaint.shader = null
    }

    /**
     * Same pattern as drawBulbGlow, but green, alpha 80 and centred on the view.
     */
    private fun drawSocketGlow(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        val r = 120f

        val shader = RadialGradient(
            centerX, centerY, r,
            Color.GREEN, Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
        glowPaint.shader = shader
        glowPaint.alpha = 80
        canvas.drawCircle(centerX, centerY, r, glowPaint)
        glowPaint.shader = null
    }

    // ========== 交互 ==========
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Coordinates are cached first because every handler and updateCurrentPath reads touchX
        // and touchY.
        touchX = event.x
        touchY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> handleTouchDown()
            MotionEvent.ACTION_MOVE -> handleTouchMove()
            MotionEvent.ACTION_UP -> handleTouchUp()
            // A gesture taken over by a parent ends like a release that makes no wire.
            MotionEvent.ACTION_CANCEL -> { selectedTerminal = null; handleTouchUp() }
        }
        // Redrawing after every event keeps the preview path and the hint pulse moving during a
        // drag.
        invalidate()
        // Returning true claims the gesture, so the view keeps receiving MOVE and UP for a touch
        // that began anywhere on it.
        return true
    }

    /**
     * A device tap mutates switch state and redraws; a press on a terminal with no wire in
     * progress selects it and seeds the corner list.
     */
    private fun handleTouchDown() {
        // A tap inside a device box counts as a switch press and never reaches findTerminalAt. So
        // a terminal lying inside such a box cannot start a wire from there. Switching only works
        // once the current wiring passes checkWiringCorrectness. The range
        // SIM_TYPE_SINGLE_SWITCH..SIM_TYPE_MOTOR_LATCH must cover every SIM_TYPE code.
        if (pendingSimType in SIM_TYPE_SINGLE_SWITCH..SIM_TYPE_MOTOR_LATCH && isTouchOnSwitch(touchX, touchY)) {
            // Wiring is validated on every device tap rather than read from circuitComplete.
            val checkResult = checkWiringCorrectness()
            if (checkResult.isCorrect) {
                when (pendingSimType) {
                    SIM_TYPE_SINGLE_SWITCH -> {
                        switchOn = !switchOn
                        bulbOn = switchOn
                    }

                    SIM_TYPE_DOUBLE_SWITCH -> {
                        // getClickedSwitch decides which switch flips; the lamp is lit whenever
                        // the two positions agree, so from 0 and 1 one tap on either switch lights
                        // it and a second tap on either darkens it.
                        val switchId = getClickedSwitch(touchX, touchY)
                        when (switchId) {
                            'A' -> {
                                switchAPosition = 1 - switchAPosition
                            }

                            'B' -> {
                                switchBPosition = 1 - switchBPosition
                            }
                        }
                        bulbOn = (switchAPosition == switchBPosition)
                    }

                    // 1 is the breaker, 2 and 3 are the left and right switch. The lamp is lit
                    // only while the breaker is closed and the two switches agree.
                    SIM_TYPE_SOCKET -> {
                        // Example from reset, breaker off and positions 0 and 1: tapping the
                        // breaker sets switchOn but the lamp stays dark because the positions
                        // differ; tapping the left switch then makes both 1 and lights it.
                        val switchId = getClickedSocketComponent(touchX, touchY)
                        when (switchId) {
                            1 -> {
                                switchOn = !switchOn
                                bulbOn = switchOn && (switchAPosition == switchBPosition)
                            }

                            2 -> {
                                switchAPosition = 1 - switchAPosition
                                bulbOn = switchOn && (switchAPosition == switchBPosition)
                            }

                            3 -> {
                                switchBPosition = 1 - switchBPosition
                                bulbOn = switchOn && (switchAPosition == switchBPosition)
                            }
                        }
                    }

                    SIM_TYPE_DUAL_CONTROL -> {
                        val switchId = getClickedDualSwitch(touchX, touchY)
                        when (switchId) {
                            1 -> {
                                switchAPosition = 1 - switchAPosition
                            }

                            2 -> {
                                switchBPosition = 1 - switchBPosition
                            }
                        }
                        // Same equality rule as the double-switch layout, with no breaker in the
                        // way.
                        bulbOn = (switchAPosition == switchBPosition)
                    }

                    // Components 1 and 2 both toggle power, which alone does not run the motor.
                    // Component 3, the jog button, runs it while power is on, until handleTouchUp.
                    SIM_TYPE_JOG_CONTROL -> {
                        // getClickedJogComponent returns 0 outside its boxes, which matches no
                        // branch and changes nothing.
                        val jogId = getClickedJogComponent(touchX, touchY)
                        when (jogId) {
                            1 -> {
                                switchOn = !switchOn
                                bulbOn = false
                            }

                            2 -> {
                                switchOn = !switchOn
                                bulbOn = false
                            }

                            3 -> {
                                if (switchOn) {
                                    bulbOn = true
                                }
                            }
                        }
                    }

                    // One box, so power and motor toggle together.
                    SIM_TYPE_MOTOR_FORWARD -> {
                        switchOn = !switchOn
                        bulbOn = switchOn
                    }

                    SIM_TYPE_MOTOR_LATCH -> {
                        // These boxes repeat the latch branch of isTouchOnSwitch; the when below
                        // acts on the first box that matches.
                        val centerX = width / 2f
                        val threephaseLeftX = centerX - 200
                        val erRightX = centerX + 200

                        val isOnThreephaseSwitch = touchX >= threephaseLeftX - 100 && touchX <= threephaseLeftX + 100 &&
                                touchY >= 300 && touchY <= 500
                        val isOnBreaker = touchX >= erRightX - 60 && touchX <= erRightX + 60 &&
                                touchY >= 300 && touchY <= 500
                        val isOnStopButton = touchX >= erRightX - 60 && touchX <= erRightX + 60 &&
                                touchY >= 840 && touchY <= 960
                        val isOnStartButton = touchX >= erRightX - 60 && touchX <= erRightX + 60 &&
                                touchY >= 1340 && touchY <= 1460

                        // Power alone does not start the motor; cutting it stops the motor.
                        when {
                            isOnThreephaseSwitch -> {
                                switchOn = !switchOn
                                bulbOn = false
                            }

                            isOnBreaker -> {
                                switchOn = !switchOn
                                bulbOn = false
                            }

                            // This box turns everything off. isOnStartButton can only turn bulbOn
                            // on, and only while switchOn is true.
                            isOnStopButton -> {
                                switchOn = false
                                bulbOn = false
                            }

                            isOnStartButton -> {
                                if (switchOn) {
                                    bulbOn = true
                                }
                            }
                        }
                    }
                }
                invalidate()
            } else {
                // Incomplete wiring fails with an empty message in every layout, and the
                // single-switch check is the only one that returns text, so only that layout can
                // toast here.
                if (checkResult.errorMsg.isNotEmpty()) {
                    ToastUtils.show("连线错误：${checkResult.errorMsg}")
                }
            }
        } else {
            // Only the first press of a drag starts a wire; a press while a terminal is already
            // selected is ignored.
            val touchedTerminal = findTerminalAt(touchX, touchY)
            if (touchedTerminal != null && selectedTerminal == null) {
                selectedTerminal = touchedTerminal
                // The colour is stored on the source terminal now so the preview can use it; if
                // the drag ends with no target, the terminal keeps this colour while connected
                // stays false.
                touchedTerminal.wireColor = when (touchedTerminal.type) {
                    0 -> WIRE_COLOR_L
                    1 -> WIRE_COLOR_N
                    else -> WIRE_COLOR_PE
                }
                // pathPoints starts at the terminal centre, and lastDirection 0 makes the preview
                // run horizontally to the finger's x and then vertically to the finger.
                pathPoints.clear()
                pathPoints.add(PointF(touchedTerminal.x, touchedTerminal.y))
                lastDirection = 0
                updateCurrentPath()
            }
        }
    }

    /**
     * 获取被点击的开关ID
     */
    private fun getClickedSwitch(x: Float, y: Float): Char {
        // Boxes match the double-switch branch of isTouchOnSwitch. The fallback 'A' needs a point
        // outside both boxes, and handleTouchDown calls this only after isTouchOnSwitch accepted
        // the point.
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 220
        val switchRightX = centerX + 220
        val switchY = centerY - 310

        return when {
            x >= switchLeftX - 70 && x <= switchLeftX + 70 &&
                    y >= switchY - 50 && y <= switchY + 50 -> 'A'

            x >= switchRightX - 70 && x <= switchRightX + 70 &&
                    y >= switchY - 50 && y <= switchY + 50 -> 'B'

            else -> 'A'
        }
    }

    /**
     * 获取被点击的开关ID
     */
    private fun getClickedDualSwitch(x: Float, y: Float): Int {
        // Same boxes as the dual-control branch of isTouchOnSwitch; the fallback 1 needs a point
        // outside both.
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 220
        val switchRightX = centerX + 220
        val switchY = centerY - 240

        return when {
            x >= switchLeftX - 60 && x <= switchLeftX + 60 &&
                    y >= switchY - 50 && y <= switchY + 50 -> 1

            x >= switchRightX - 60 && x <= switchRightX + 60 &&
                    y >= switchY - 50 && y <= switchY + 50 -> 2

            else -> 1
        }
    }

    /**
     * 获取被点击的插座开关组件
     */
    private fun getClickedSocketComponent(x: Float, y: Float): Int {
        // Boxes are tested in the order breaker, left switch, right switch, the same boxes
        // isTouchOnSwitch accepts, so the fallback 1 is not reached from handleTouchDown.
        val centerX = width / 2f
        val centerY = height / 2f
        val switchLeftX = centerX - 250
        val switchTopY = centerY - 300
        val switchRightX = centerX + 250
        val switchBottomY = centerY - 100

        return when {
            x >= switchLeftX - 50 && x <= switchLeftX + 50 &&
                    y >= switchTopY - 340 && y <= switchTopY - 260 -> 1

            x >= switchLeftX - 100 && x <= switchLeftX + 100 &&
                    y >= switchBottomY - 50 && y <= switchBottomY + 50 -> 2

            x >= switchRightX - 100 && x <= switchRightX + 100 &&
                    y >= switchBottomY - 50 && y <= switchBottomY + 50 -> 3

            else -> 1
        }
    }

    /**
     * 获取被点击的点动控制组件
     */
    private fun getClickedJogComponent(x: Float, y: Float): Int {
        // Unlike the other helpers this returns 0 outside every box: 1 is the three-phase switch
        // box, 2 the er box, 3 the button box.
        val centerX = width / 2f
        val threephaseLeftX = centerX - 200
        val erRightX = centerX + 200

        when {
            x >= threephaseLeftX - 100 && x <= threephaseLeftX + 100 &&
                    y >= 350 && y <= 550 -> return 1

            x >= erRightX - 60 && x <= erRightX + 60 &&
                    y >= 350 && y <= 550 -> return 2

            x >= erRightX - 60 && x <= erRightX + 60 &&
                    y >= 840 && y <= 960 -> return 3
        }
        return 0
    }

    /**
     * 检查接线正确性
     */
    private fun checkWiringCorrectness(): CheckResult {
        // Called on each device tap; the else branch covers codes outside 0..6, which
        // handleTouchDown's range test already keeps away.
        return when (pendingSimType) {
            SIM_TYPE_SINGLE_SWITCH -> checkSingleSwitchWiring()
            SIM_TYPE_DOUBLE_SWITCH -> checkDoubleSwitchWiring()
            SIM_TYPE_SOCKET -> checkSocketWiring()
            SIM_TYPE_DUAL_CONTROL -> checkDualControlWiring()
            SIM_TYPE_JOG_CONTROL -> checkJogControlWiring()
            SIM_TYPE_MOTOR_FORWARD -> checkMotorForwardWiring()
            SIM_TYPE_MOTOR_LATCH -> checkMotorLatchWiring()
            else -> CheckResult(false, "不支持的电路类型")
        }
    }

    /**
     * 检查单控单开接线是否正确
     */
    private fun checkSingleSwitchWiring(): CheckResult {
        // The lookups are dereferenced with !! below, so this check relies on
        // initSingleSwitchTerminals having created all four, which holds while pendingSimType
        // selects this layout.
        val switchTop = terminals.find { it.id == "switch_top" }
        val switchBottom = terminals.find { it.id == "switch_bottom" }
        val bulbLeft = terminals.find { it.id == "bulb_left" }
        val bulbRight = terminals.find { it.id == "bulb_right" }

        var hasCriticalError = false
        var errorMsg = ""

        // wireColor holds the colour of the latest wire on a terminal, taken from that wire's
        // start type. A drag from power_N to switch_top paints switch_top blue and fails here; a
        // drag from switch_top to power_N is red and passes this test, leaving the link checks
        // below to reject it.
        if ((switchTop?.wireColor == WIRE_COLOR_N) || (switchBottom?.wireColor == WIRE_COLOR_N)) {
            errorMsg = "零线不得接入开关，开关断开时灯泡仍带火线，存在触电风险"
            hasCriticalError = true
        }

        // 接线不完整时不提示错误信息
        if (!hasCriticalError) {
            // Incomplete wiring sets the failure flag but no message, so handleTouchDown stays
            // silent.
            if (!switchTop!!.connected || !switchBottom!!.connected ||
                !bulbLeft!!.connected || !bulbRight!!.connected
            ) {
                hasCriticalError = true
            }
        }

        if (!hasCriticalError) {
            // hasWire ignores direction, so each link may be dragged either way; extra wires
            // beyond these three are not examined.
            val correctLink1 = hasWire("power_L", "switch_top")
            val correctLink2 = hasWire("switch_bottom", "bulb_left")
            val correctLink3 = hasWire("power_N", "bulb_right")

            // All three links are needed; a missing one gives the wiring-order message even when
            // every terminal is connected.
            if (!correctLink1 || !correctLink2 || !correctLink3) {
                errorMsg = "接线错误：火线先进开关再进灯泡，零线直接接灯泡"
                hasCriticalError = true
            }
        }

        return CheckResult(
            isCorrect = !hasCriticalError,
            errorMsg = errorMsg
        )
    }

    /**
     * 检查双控双开接线是否正确
     */
    private fun checkDoubleSwitchWiring(): CheckResult {
        // 1. 检查必须的连接是否存在
        val requiredConnections = getDoubleSwitchExpectedWires()

        // Pairs are checked in list order and the first missing one ends the check; every failure
        // returns an empty message.
        for ((startId, endId) in requiredConnections) {
            if (!hasWire(startId, endId)) {
                return CheckResult(false, "")
            }
        }

        // 2. 检查重要端子是否都已连接
        val importantTerminals = listOf(
            "left_sw_top1", "left_sw_top2", "left_sw_bot1", "left_sw_bot2",
            "left_sw_bot3", "left_sw_bot4", "right_sw_top1", "right_sw_top2",
            "right_sw_bot1", "right_sw_bot2", "right_sw_bot3", "right_sw_bot4",
            "left_bulb_L", "left_bulb_N", "right_bulb_L", "right_bulb_N"
        )

        // The second pass checks the connected flags. The return inside forEach leaves
        // checkDoubleSwitchWiring itself, not just the lambda, because forEach is inline.
        importantTerminals.forEach { terminalId ->
            val terminal = terminals.find { it.id == terminalId }
            if (terminal == null || !terminal.connected) {
                return CheckResult(false, "")
            }
        }

        return CheckResult(true, "")
    }

    /**
     * 检查一开五孔插座双开双控接线是否正确
     */
    private fun checkSocketWiring(): CheckResult {
        // 1. 检查必须的连接是否存在
        val requiredConnections = getSocketExpectedWires()

        // Same two passes as checkDoubleSwitchWiring, with the socket layout's pairs and
        // terminals.
        for ((startId, endId) in requiredConnections) {
            if (!hasWire(startId, endId)) {
                return CheckResult(false, "")
            }
        }

        // 2. 检查重要端子是否都已连接
        val importantTerminals = listOf(
            "breaker_top1", "breaker_top2", "breaker_bot1", "breaker_bot2",
            "sw1_top1", "sw1_top2", "sw1_top3", "sw1_top4",
            "sw2_top1", "sw2_top2", "sw2_top3", "sw2_top4",
            "bulb_L", "bulb_N"
        )

        importantTerminals.forEach { terminalId ->
            val terminal = terminals.find { it.id == terminalId }
            if (terminal == null || !terminal.connected) {
                return CheckResult(false, "")
            }
        }

        return CheckResult(true, "")
    }

    /**
     * 检查双控开关接线是否正确
     */
    private fun checkDualControlWiring(): CheckResult {
        // 1. 检查必须的连接是否存在
        val requiredConnections = getDualControlExpectedWires()

        // Same two passes for the two-way switch layout.
        for ((startId, endId) in requiredConnections) {
            if (!hasWire(startId, endId)) {
                return CheckResult(false, "")
            }
        }

        // 2. 检查重要端子是否都已连接
        val importantTerminals = listOf(
            "left_sw_top", "left_sw_bot1", "left_sw_bot2",
            "right_sw_top", "right_sw_bot1", "right_sw_bot2",
            "bulb_L", "bulb_N"
        )

        importantTerminals.forEach { terminalId ->
            val terminal = terminals.find { it.id == terminalId }
            if (terminal == null || !terminal.connected) {
                return CheckResult(false, "")
            }
        }

        return CheckResult(true, "")
    }

    /**
     * 检查点动控制接线是否正确
     */
    private fun checkJogControlWiring(): CheckResult {

        val jogExpectedWires = getJogControlExpectedWires()

        // The motor layouts check the expected pairs alone, with no connected-flag pass; the first
        // missing pair returns failure with no message.
        for ((startId, endId) in jogExpectedWires) {
            if (!hasWire(startId, endId)) {
                return CheckResult(false, "")
            }
        }

        return CheckResult(true, "")
    }

    /**
     * 检查电动机单向运转控制电路接线是否正确
     */
    private fun checkMotorForwardWiring(): CheckResult {
        val expectedWires = getMotorForwardExpectedWires()
        for ((startId, endId) in expectedWires) {
            if (!hasWire(startId, endId)) {
                return CheckResult(false, "")
            }
        }
        return CheckResult(true, "")
    }

    /**
     * 检查电机自锁控制接线是否正确
     */
    private fun checkMotorLatchWiring(): CheckResult {
        val expectedWires = getMotorLatchExpectedWires()
        for ((startId, endId) in expectedWires) {
            if (!hasWire(startId, endId)) {
                return CheckResult(false, "")
            }
        }
        return CheckResult(true, "")
    }

    // 检查是否存在指定连接
    private fun hasWire(startId: String, endId: String): Boolean {
        // A wire matches in either direction: for the pair power_L and switch_top, a wire from
        // switch_top to power_L counts. Duplicate wires between one pair are allowed and count
        // once. Each call scans all wires, and the checks call it once per expected pair.
        return wires.any { wire ->
            (wire.start.id == startId && wire.end.id == endId) ||
                    (wire.start.id == endId && wire.end.id == startId)
        }
    }

    /**
     * 获取单控单开的期望接线
     */
    private fun getSingleSwitchExpectedWires(): List<Pair<String, String>> {
        // Read by getNextExpectedTerminal; checkSingleSwitchWiring and checkSingleSwitchCompletion
        // spell the same three pairs out inline.
        return listOf(
            "power_L" to "switch_top",
            "switch_bottom" to "bulb_left",
            "power_N" to "bulb_right"
        )
    }

    /**
     * 获取双控双开的期望接线
     */
    private fun getDoubleSwitchExpectedWires(): List<Pair<String, String>> {
        // The order here is the order the hint walks through, and checkDoubleSwitchWiring stops at
        // the first missing pair. left_sw_top1 to left_sw_top2 joins the two inputs, and the
        // neutral runs power_N to left_bulb_N and on to right_bulb_N.
        return listOf(
            "power_L" to "left_sw_top1",
            "left_sw_bot1" to "right_sw_bot1",
            "left_sw_bot2" to "right_sw_bot2",
            "right_sw_top1" to "left_bulb_L",
            "power_N" to "left_bulb_N",
            "left_sw_top1" to "left_sw_top2",
            "left_sw_bot3" to "right_sw_bot3",
            "left_sw_bot4" to "right_sw_bot4",
            "right_sw_top2" to "right_bulb_L",
            "left_bulb_N" to "right_bulb_N"
        )
    }

    /**
     * 获取一开五孔插座双开双控的期望接线
     */
    private fun getSocketExpectedWires(): List<Pair<String, String>> {
        // Supply to the breaker inputs, breaker outputs to the left switch tops 1 and 2, left and
        // right switch tops 3 and 4 joined, then the right switch tops 1 and 2 to the lamp.
        return listOf(
            "power_L" to "breaker_top1",
            "power_N" to "breaker_top2",
            "breaker_bot1" to "sw1_top1",
            "breaker_bot2" to "sw1_top2",
            "sw1_top3" to "sw2_top3",
            "sw1_top4" to "sw2_top4",
            "sw2_top1" to "bulb_L",
            "sw2_top2" to "bulb_N"
        )
    }

    /**
     * 获取双控开关的期望接线
     */
    private fun getDualControlExpectedWires(): List<Pair<String, String>> {
        // Live into the left switch input, the two outputs joined to the right switch outputs, the
        // right switch input to the lamp live, and neutral straight to the lamp.
        return listOf(
            "power_L" to "left_sw_top",
            "left_sw_bot1" to "right_sw_bot1",
            "left_sw_bot2" to "right_sw_bot2",
            "right_sw_top" to "bulb_L",
            "power_N" to "bulb_N"
        )
    }

    /**
     * 获取点动控制的期望接线
     */
    private fun getJogControlExpectedWires(): List<Pair<String, String>> {
        // Main circuit first: three phases through the switch, the fuse block and
        // ac_top3..ac_top5, then ac_bot1..ac_bot3 to the motor, and earth. Then the control
        // circuit from power_L and power_N through er and the two buttons into ac_top1 and
        // ac_top2.
        return listOf(
            "power_L1" to "three_top1",
            "power_L2" to "three_top2",
            "power_L3" to "three_top3",
            "three_bot1" to "safe_top1",
            "three_bot2" to "safe_top2",
            "three_bot3" to "safe_top3",
            "safe_bot1" to "ac_top3",
            "safe_bot2" to "ac_top4",
            "safe_bot3" to "ac_top5",
            "ac_bot1" to "motor_U",
            "ac_bot2" to "motor_V",
            "ac_bot3" to "motor_W",
            "power_E" to "motor_PE",
            "power_L" to "er_top1",
            "power_N" to "er_top2",
            "er_bot1" to "btn_left_top",
            "btn_left_bot" to "btn_right_top",
            "btn_right_bot" to "ac_top1",
            "er_bot2" to "ac_top2"
        )
    }

    /**
     * 获取电机单向运转控制电路的期望接线
     */
    private fun getMotorForwardExpectedWires(): List<Pair<String, String>> {
        // Ten pairs: three phases through the switch and fuse block straight to the motor, plus
        // earth.
        return listOf(
            "power_L1" to "three_top1",
            "power_L2" to "three_top2",
            "power_L3" to "three_top3",
            "three_bot1" to "safe_top1",
            "three_bot2" to "safe_top2",
            "three_bot3" to "safe_top3",
            "safe_bot1" to "motor_U",
            "safe_bot2" to "motor_V",
            "safe_bot3" to "motor_W",
            "power_E" to "motor_PE"
        )
    }

    /**
     * 获取电机自锁控制电路的期望接线
     */
    private fun getMotorLatchExpectedWires(): List<Pair<String, String>> {
        // Main circuit as in the jog list; the control circuit runs er_bot1 through the stop and
        // start buttons to ac_top1, with ac_bot4 to ac_bot5 as an extra required link and earth to
        // motor_bot1.
        return listOf(
            "power_L1" to "three_top1",
            "power_L2" to "three_top2",
            "power_L3" to "three_top3",
            "three_bot1" to "safe_top1",
            "three_bot2" to "safe_top2",
            "three_bot3" to "safe_top3",
            "safe_bot1" to "ac_top3",
            "safe_bot2" to "ac_top4",
            "safe_bot3" to "ac_top5",
            "ac_bot1" to "motor_top1",
            "ac_bot2" to "motor_top2",
            "ac_bot3" to "motor_top3",
            "power_L" to "er_top1",
            "power_N" to "er_top2",
            "er_bot1" to "stop_btn_left",
            "stop_btn_right" to "start_btn_left",
            "start_btn_right" to "ac_top1",
            "er_bot2" to "ac_top2",
            "ac_bot4" to "ac_bot5",
            "power_E" to "motor_bot1"
        )
    }

    /**
     * 获取下一个期望连接的端子（用于提示用户）
     */
    private fun getNextExpectedTerminal(): Terminal? {
        // The hint follows the current layout's expected-pair list, so the list order decides
        // which terminal pulses next.
        val expectedWires = when (pendingSimType) {
            SIM_TYPE_SINGLE_SWITCH -> getSingleSwitchExpectedWires()
            SIM_TYPE_DOUBLE_SWITCH -> getDoubleSwitchExpectedWires()
            SIM_TYPE_SOCKET -> getSocketExpectedWires()
            SIM_TYPE_DUAL_CONTROL -> getDualControlExpectedWires()
            SIM_TYPE_JOG_CONTROL -> getJogControlExpectedWires()
            SIM_TYPE_MOTOR_FORWARD -> getMotorForwardExpectedWires()
            SIM_TYPE_MOTOR_LATCH -> getMotorLatchExpectedWires()
            else -> return null
        }

        for ((startId, endId) in expectedWires) {
            val startTerminal = terminals.find { it.id == startId }
            val endTerminal = terminals.find { it.id == endId }

            // Pairs whose terminals are absent from the layout are skipped.
            if (startTerminal != null && endTerminal != null) {
                if (!hasWire(startId, endId)) {
                    // Returns whichever end is still unwired, preferring the start. Example: if
                    // power_L already carries some other wire but power_L to switch_top is
                    // missing, power_L is connected, so switch_top pulses; with both ends
                    // connected elsewhere it returns the end.
                    return if (!startTerminal.connected) startTerminal else endTerminal
                }
            }
        }

        // null once every pair is wired, which also turns the hint off.
        return null
    }

    /**
     * Builds the wire as a chain of axis-aligned segments. From a terminal at (100, 200), a move
     * to (150, 210) has dx 50 and dy 10, so the horizontal point (150, 200) is added; a later move
     * to (160, 260) has dy 60 > 30, so the corner (160, 200) is added and the segment turns
     * vertical.
     */
    private fun handleTouchMove() {
        if (selectedTerminal != null && pathPoints.isNotEmpty()) {
            val last = pathPoints.last()
            val dx = abs(touchX - last.x)
            val dy = abs(touchY - last.y)
            if (pathPoints.size == 1) {
                // The first segment waits for a 20 px move on either axis so a small wobble on
                // press does not fix the direction; the larger delta picks the axis.
                if (dx > 20f || dy > 20f) {
                    if (dx > dy) {
                        lastDirection = 0
                        pathPoints.add(PointF(touchX, last.y))
                    } else {
                        lastDirection = 1
                        pathPoints.add(PointF(last.x, touchY))
                    }
                }
            } else {
                if (lastDirection == 0) {
                    // The corner is placed at the finger's x on the current horizontal line, so
                    // the previous segment stretches to where the turn happens.
                    if (dy > 30f) {
                        pathPoints.add(PointF(touchX, last.y))
                        lastDirection = 1
                    }
                } else {
                    // Mirror case: the corner takes the finger's y on the current vertical line
                    // and the wire turns horizontal.
                    if (dx > 30f) {
                        pathPoints.add(PointF(last.x, touchY))
                        lastDirection = 0
                    }
                }
            }
            // Called on every move, so the preview follows the finger between corners.
            updateCurrentPath()
        }
    }

    /**
     * Rebuilds the preview from the corner points and appends a tail toward the finger. In
     * horizontal mode the tail goes across to touchX and then to the finger; in vertical mode it
     * runs along y to touchY at the last corner's x.
     */
    private fun updateCurrentPath() {
        if (pathPoints.isEmpty()) {
            currentPath = null
            return
        }
        val newPath = Path()
        newPath.moveTo(pathPoints[0].x, pathPoints[0].y)
        for (i in 1 until pathPoints.size) {
            newPath.lineTo(pathPoints[i].x, pathPoints[i].y)
        }
        if (pathPoints.size >= 1) {
            val last = pathPoints.last()
            if (lastDirection == 0) {
                newPath.lineTo(touchX, last.y)
                newPath.lineTo(touchX, touchY)
            } else {
                newPath.lineTo(last.x, touchY)
            }
        }
        currentPath = newPath
    }

    /**
     * A wire is made when the finger is released within reach of a different terminal. Selection,
     * preview and corner points are cleared whether or not a wire was made.
     */
    private fun handleTouchUp() {
        // The jog motor stops when its button is released.
        if (pendingSimType == SIM_TYPE_JOG_CONTROL) bulbOn = false
        if (selectedTerminal != null) {
            val targetTerminal = findTerminalAt(touchX, touchY)
            // The != test uses data-class equality on id, position, type and tag, so releasing
            // over the source terminal makes no wire; a second wire between a pair already joined
            // is still made.
            if (targetTerminal != null && targetTerminal != selectedTerminal) {
                connectTerminals(selectedTerminal!!, targetTerminal)
            }
            selectedTerminal = null
            // Dropping the preview here leaves the finished wire with its own Path built in
            // connectTerminals.
            currentPath = null
            pathPoints.clear()
        }
        invalidate()
    }

    /**
     * Reach is twice the drawn radius: the squared distance is compared with radius squared times
     * 4, so an ordinary terminal accepts touches within 36 px and a power terminal within 40 px. A
     * touch 30 px from an ordinary terminal gives 900 <= 1296 and hits; where reaches overlap, the
     * first terminal in list order wins.
     */
    private fun findTerminalAt(x: Float, y: Float): Terminal? {
        return terminals.firstOrNull {
            val radius =
                if (it.id.startsWith("power_")) POWER_TERMINUS_RADIUS else TERMINUS_RADIUS
            val dx = it.x - x
            val dy = it.y - y
            dx * dx + dy * dy <= radius * radius * 4
        }
    }

    /**
     * The colour comes from the start terminal's type, so a drag that begins on a type-2 switch
     * outlet is green even when it ends on a live terminal.
     */
    private fun connectTerminals(start: Terminal, end: Terminal) {
        val color = when (start.type) {
            0 -> WIRE_COLOR_L
            1 -> WIRE_COLOR_N
            else -> WIRE_COLOR_PE
        }
        // The stored path is the corner points plus a final segment straight to the end terminal's
        // centre, which is diagonal whenever the last corner does not line up with that terminal.
        // The currentPath copy is used when there are no corner points.
        val finalPath = if (pathPoints.isNotEmpty()) {
            val p = Path()
            p.moveTo(pathPoints[0].x, pathPoints[0].y)
            for (i in 1 until pathPoints.size) {
                p.lineTo(pathPoints[i].x, pathPoints[i].y)
            }
            p.lineTo(end.x, end.y)
            p
        } else {
            currentPath?.let { Path(it) }
        }

        wires.add(Wire(start, end, color, finalPath))
        start.connected = true
        end.connected = true
        // Both ends take this wire's colour, replacing whatever an earlier wire left; the
        // single-switch checks read this value.
        start.wireColor = color
        end.wireColor = color

        // The completion check runs after every new wire, so success is detected on the connection
        // that completes the list.
        checkCompletion()
    }

    /**
     * Dispatch by layout; unlike checkWiringCorrectness there is no fallback branch for other
     * codes.
     */
    private fun checkCompletion() {
        when (pendingSimType) {
            SIM_TYPE_SINGLE_SWITCH -> checkSingleSwitchCompletion()
            SIM_TYPE_DOUBLE_SWITCH -> checkDoubleSwitchCompletion()
            SIM_TYPE_SOCKET -> checkSocketCompletion()
            SIM_TYPE_DUAL_CONTROL -> checkDualControlCompletion()
            SIM_TYPE_JOG_CONTROL -> checkJogControlCompletion()
            SIM_TYPE_MOTOR_FORWARD -> checkMotorForwardCompletion()
            SIM_TYPE_MOTOR_LATCH -> checkMotorLatchCompletion()
        }
    }

    /**
     * 检查单控电路是否完成
     */
    private fun checkSingleSwitchCompletion() {
        // Same rules as checkSingleSwitchWiring, but every failure carries a message and is
        // toasted, so each new wire that does not yet finish this circuit shows one of the three
        // messages.
        val switchTop = terminals.find { it.id == "switch_top" }
        val switchBottom = terminals.find { it.id == "switch_bottom" }
        val bulbLeft = terminals.find { it.id == "bulb_left" }
        val bulbRight = terminals.find { it.id == "bulb_right" }

        var hasError = false
        var errorMsg = ""

        if ((switchTop?.wireColor == WIRE_COLOR_N) || (switchBottom?.wireColor == WIRE_COLOR_N)) {
            errorMsg = "接线错误：零线不得接入开关，开关断开时灯泡仍带火线，存在触电风险"
            hasError = true
        }

        if (!hasError) {
            if (!switchTop!!.connected || !switchBottom!!.connected ||
                !bulbLeft!!.connected || !bulbRight!!.connected
            ) {

                errorMsg = "接线不完整，电路无法导通"
                hasError = true
            }
        }

        if (!hasError) {
            val correctLink1 = hasWire("power_L", "switch_top")
            val correctLink2 = hasWire("switch_bottom", "bulb_left")
            val correctLink3 = hasWire("power_N", "bulb_right")

            if (!correctLink1 || !correctLink2 || !correctLink3) {
                errorMsg = "接线错误：火线先进开关再进灯泡，零线直接接灯泡"
                hasError = true
            }
        }

        if (hasError) {
            ToastUtils.show(errorMsg)
        } else {
            // On success the switch is set off and the lamp dark, so switching starts from a known
            // state. The check runs again on each later wire, and while the links stay in place it
            // succeeds again, repeating the toast and the listener call.
            circuitComplete = true
            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！单控电路可正常控制灯泡通断")
            onCompleteListener?.onComplete()
        }
    }

    /**
     * 检查双控双开电路是否完成
     */
    private fun checkDoubleSwitchCompletion() {
        val checkResult = checkDoubleSwitchWiring()

        // Failures stay silent here: the toast and listener fire only when checkDoubleSwitchWiring
        // passes.
        if (checkResult.isCorrect) {
            circuitComplete = true
            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！两个双控双开控制电路已完成")
            onCompleteListener?.onComplete()
        }
    }

    /**
     * 检查插座电路是否完成
     */
    private fun checkSocketCompletion() {
        val checkResult = checkSocketWiring()

        if (checkResult.isCorrect) {
            // Socket completion also sets socketOn, which turns on the green glow at the view
            // centre.
            circuitComplete = true
            socketOn = true

            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！两个一开五孔双控控制电路已完成")
            onCompleteListener?.onComplete()
        }
    }

    /**
     * 检查双控开关电路是否完成
     */
    private fun checkDualControlCompletion() {
        val checkResult = checkDualControlWiring()

        if (checkResult.isCorrect) {
            circuitComplete = true
            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！双控开关控制电路已完成")
            onCompleteListener?.onComplete()
        }
    }

    /**
     * 检查点动控制电路是否完成
     */
    private fun checkJogControlCompletion() {
        val checkResult = checkJogControlWiring()

        // Power is switched off on success, so the jog button runs the motor only after the user
        // turns power on.
        if (checkResult.isCorrect) {
            circuitComplete = true
            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！点动控制电气回路已完成")
            onCompleteListener?.onComplete()
        }
    }

    /**
     * 检查电机单向运转控制电路是否完成
     */
    private fun checkMotorForwardCompletion() {
        val checkResult = checkMotorForwardWiring()
        if (checkResult.isCorrect) {
            circuitComplete = true
            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！电动机单向运转控制电路已完成")
            onCompleteListener?.onComplete()
        }
    }

    /**
     * 检查电机自锁控制电路是否完成
     */
    private fun checkMotorLatchCompletion() {
        val checkResult = checkMotorLatchWiring()
        if (checkResult.isCorrect) {
            circuitComplete = true
            switchOn = false
            bulbOn = false
            ToastUtils.show("接线正确！三相异步电动机自锁控制电气回路已完成")
            onCompleteListener?.onComplete()
        }
    }

    /**
     * Clears the wiring but keeps the current layout and terminal objects, unlike initTerminals,
     * which rebuilds them. It also restores the switch positions to 0 and 1, which initTerminals
     * leaves alone, and leaves pathPoints and lastDirection as they were.
     */
    fun reset() {
        wires.clear()
        terminals.forEach {
            it.connected = false
            // onDraw reads wireColor only for connected terminals, so 0 here is never drawn.
            it.wireColor = 0
        }
        selectedTerminal = null
        currentPath = null
        bulbOn = false
        socketOn = false
        switchOn = false
        switchAPosition = 0
        switchBPosition = 1
        circuitComplete = false
        invalidate()
    }

    /**
     * 保存仿真图片到相册
     */
    fun saveToAlbum(callback: (success: Boolean, message: String) -> Unit) {
        // Renders the view as shown, wires, images, terminals and any hint ring, into an offscreen
        // bitmap and hands it to saveBitmapToAlbum. The callback runs synchronously on the calling
        // thread; any exception, including createBitmap's for a view with zero width or height, is
        // reported as a failure with its message.
        try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // draw rather than onDraw, so the background and the full draw pass are included.
            draw(canvas)

            // A millisecond timestamp keeps repeated saves from sharing a display name.
            val timestamp = System.currentTimeMillis()
            val fileName = "electrical_simulation_$timestamp.png"

            val success = saveBitmapToAlbum(bitmap, fileName)

            if (success) {
                callback(true, "保存成功")
            } else {
                callback(false, "保存失败")
            }
        } catch (e: Exception) {
            callback(false, "保存失败: ${e.message}")
        }
    }

    private fun saveBitmapToAlbum(bitmap: Bitmap, fileName: String): Boolean {
        return try {
            // On Android Q and later the row gets a relative path under Pictures and IS_PENDING 1,
            // which keeps it hidden from other apps until the write finishes; older versions use
            // the collection's default location.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/ElectricalSimulation")
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            val resolver: ContentResolver = context.contentResolver
            // insert returns null when the row cannot be created, which becomes a false result.
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (imageUri != null) {
                // PNG is lossless, so the quality argument 100 has no effect on the output; use
                // closes the stream even if compress throws.
                resolver.openOutputStream(imageUri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }
                // Clearing IS_PENDING publishes the finished image; the values are cleared first
                // so that only this column is updated.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(imageUri, contentValues, null, null)
                }
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Any exception from the resolver or the stream becomes false, so saveToAlbum reports
            // a plain failure without the exception text.
            false
        }
    }
}
