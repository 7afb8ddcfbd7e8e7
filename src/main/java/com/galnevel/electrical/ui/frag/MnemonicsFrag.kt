/*
 * Shows a fixed set of electrical memory aids as a vertical list and opens a detail screen for the
 * tapped entry. The adapter is created lazily. Its first access in initView also attaches it to
 * the recycler view, with a layout manager and a row gap, and sets the click handler. initView
 * then submits mnemonicsList, which the constructor has already built. Each row shows only the
 * bean's title and icon, and the full bean is handed to the detail screen.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.getDp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragMnemonicsBinding
import com.galnevel.electrical.databinding.ItemMnemonicsBinding
import com.galnevel.electrical.model.MnemonicsBean
import com.galnevel.electrical.ui.HomeSecondAct

@Router(event = "知识速记")
class MnemonicsFrag : BaseFragment<FragMnemonicsBinding>() {


    /**
     * Lazy creation defers use of viewBind and mContext until the first access in initView, when
     * the binding exists. The attach and listener setup in apply run once, as a side effect of
     * that first access.
     */
    private val adapter by lazy {
        BVQuickAdapter<MnemonicsBean, ItemMnemonicsBinding>(
            ItemMnemonicsBinding::inflate,
            { it },
            convert = { viewBind, _, item ->
                viewBind.titleTv.setText(item.title)
                viewBind.image.setImageResource(item.icon)
            })
            .apply {
                attach(
                    viewBind.recyclerView,
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false),
                    0,
                    GapDecoration { rect, _ ->
                        rect.left = getDp(0)
                        rect.right = getDp(0)
                        // Only a 10dp top gap is added between the rows; side gaps stay 0.
                        rect.top = getDp(10)
                    }
                )
                // Inside apply, this is the adapter, so getItem(i) returns the bean at the clicked
                // position. It is passed under the key "MnemonicsBean", which the detail screen
                // must read with the same key.
                setOnItemClickListener { _, _, i ->
                    HomeSecondAct.start(HomeSecondAct.MNEMONICS_DETAILS, mapOf("MnemonicsBean" to this.getItem(i)))
                }
            }
    }


    override fun initView() {
        super.initView()
        // The toolbar title is the same text as the Router event value on the class.
        viewBind.action.setTitle("知识速记")

        // The whole list is submitted at once and never changes, so the adapter always shows all
        // seven rows in declaration order.
        adapter.submitList(mnemonicsList)
    }


    /**
     * Seven beans, each with a title, the same mipmap icon and a list of text entries. Where an
     * entry contains a newline, its first line serves as a heading for the rest. Some lists hold a
     * single entry.
     */
    val mnemonicsList = listOf<MnemonicsBean>(
        MnemonicsBean(
            "安全操作核心口诀",
            R.mipmap.ic_mnemonics,
            arrayListOf(
                "停电、验电、放电、挂接地线、挂牌上锁 (LOTO)",
                "先停电，后作业；严禁带电接线。",
                "验电：先验有电设备，确认验电笔正常，再验检修线路。",
                "电气火灾：优先断电，使用干粉灭火器；严禁用水灭火。",
                "触电急救：迅速脱离电源，不要徒手直接拉人；无呼吸立刻心肺复苏。"
            )
        ),
        MnemonicsBean(
            "普通口诀速记",
            R.mipmap.ic_mnemonics,
            arrayListOf(
                "漏电保护口诀\n火线零线分清，地线绝不混用 设备外壳接地，漏电跳闸保命",
                "三相电压电流关系\n三相负荷平衡，线压根号三倍相压 线流等于相流，星形接法记心头 三角形接法，线流根号三倍相流",
                "导线载流量速记（铝芯导线基准）\n10 下五，16/25 四，35/50 三，70/95 二点五，百以上二 铝线降级算，铜线升级算，穿管温度八九折"
            )
        ),
        MnemonicsBean(
            "线缆颜色国标速记",
            R.mipmap.ic_mnemonics,
            arrayListOf(
                "三相动力 L1 黄、L2 绿、L3 红 零线 N：淡蓝色 保护地线 PE：黄绿双色（唯一专用地线颜色，不可用作其他） 家用：火线常用红色，零线蓝色，地线黄绿双色。",
                
            )
        ),
        MnemonicsBean(
            "常用数值速记",
            R.mipmap.ic_mnemonics,
            arrayListOf(
                "人体安全电压：干燥环境 36V；潮湿密闭容器12V",
                "漏电保护器动作电流：家用 30mA",
                "低压界定：交流 1000V 以下为低压电工作业范围",
            )
        ),
        MnemonicsBean(
            "家用电路速记",
            R.mipmap.ic_mnemonics,
            arrayListOf(
                "插座接线口诀\n左零右火上接地 L（火线）→右孔｜N（零线）→左孔｜PE 黄绿双色→上端地线端子 ⚠️速记禁忌：地线严禁进开关、零地不能插座内短接",
                "照明开关铁律\n火线进开关，零线直接进灯头 开关控制零线 = 重大隐患，关灯灯泡依旧带电",
                "双控灯口诀\n两个双控开关，三根线；两根联络线、一根火线进线。 进线接公共端 L，L1、L2 互接。",
                "家用回路分配\n照明独立回路、普通插座回路、空调单独回路、厨房独立回路； 潮湿区域插座必须安装漏电保护器。"
                
            )
        ),
        MnemonicsBean(
            "工业实操速记",
            R.mipmap.ic_mnemonics,
            arrayListOf(
                "点动与自锁区分\n点动：只有启动按钮，无辅助触点并联，松手即停。 自锁：接触器常开辅助触点并联启动按钮，持续运行。 停止按钮一律串联（常闭）\n",
                "电机正反转原理\n调换三相电源任意两根相线，转向反转。 ⚠️KM 正、KM 反不能同时吸合→造成相间短路，必须加互锁。\n",
                "星三角 Y-△启动口诀\n星形接法：绕组一端连在一起；电压 220V，降压启动。 三角形接法：首尾相连；电压 380V，正常运行。 先星、后三角，延时切换；禁止星三角同时导通。\n",
                "热继电器作用\n只保护过载；短路保护靠断路器 / 熔断器。 接线：主回路串联发热元件，常闭触点串控制回路。"
                
            )
        ),
        MnemonicsBean(
            "仪表使用速记",
            R.mipmap.ic_mnemonics,
            arrayListOf(
                "万用表 测电压：并联；测电阻 / 通断：断电测量。 档位由大到小，禁止带电拨电阻档。",
                "兆欧表（摇表） 测量电缆、电机绝缘；测量前后必须放电。 转速保持 120r/min 左右。",
                "钳形电流表 单根导线测量；不能同时钳住火 + 零；禁止测量裸露高压导线。"
                
            )
        )
    )
}
