/*
 * Holds the fixed catalogue behind the course and simulation screens: tab labels for course kinds,
 * course entries with document paths, and the simulation circuits. The lists are built once with
 * the object and never change. The query functions filter or shuffle them into new lists.
 */
package com.galnevel.electrical.model

import com.galnevel.electrical.R

/**
 *@描述 课程与仿真电路目录
 * Course documents are .docx files under assets/course/. Simulation orders are 1..7, the
 * circuits of SimulationIndustryFrag; type 0 is household, 1 industrial.
 */
object CategoryManager {

    /**
     * No course carries type 0, so getCourseByType(0) returns an empty list; getCourseList gives
     * every course.
     */
    val topList: List<CourseTopBean> = listOf(
        CourseTopBean("全部", 0),
        CourseTopBean("电工基础", 1),
        CourseTopBean("安全用电", 2),
        CourseTopBean("照明线路", 3),
        CourseTopBean("电动机控制", 4)
    )

    /**
     * The third value is the tab type, 1 to 4, with two courses for each type.
     */
    private val courseList: List<CourseBean> = listOf(
        CourseBean("电路的基本概念", R.mipmap.ic_home_course_1, 1, "course/basic_circuit.docx"),
        CourseBean("欧姆定律与电功率", R.mipmap.ic_home_course_2, 1, "course/ohms_law.docx"),
        CourseBean("触电与急救", R.mipmap.ic_home_course_3, 2, "course/electric_shock.docx"),
        CourseBean("漏电保护与接地", R.mipmap.ic_home_course_4, 2, "course/leakage_protection.docx"),
        CourseBean("照明线路的安装", R.mipmap.ic_home_course_5, 3, "course/lighting_circuit.docx"),
        CourseBean("插座的安装", R.mipmap.ic_home_course_6, 3, "course/socket.docx"),
        CourseBean("三相异步电动机", R.mipmap.ic_home_course_1, 4, "course/motor.docx"),
        CourseBean("接触器与自锁控制", R.mipmap.ic_home_course_2, 4, "course/contactor.docx")
    )

    /**
     * The third value is the household (0) or industrial (1) type; the fourth is the simulation
     * order, running 1 to 7 in list order.
     */
    val allSimulationList: List<SimulationBean> = listOf(
        SimulationBean("单控开关控制电路", R.mipmap.ic_simulation_tab_1, 0, 1),
        SimulationBean("两个双控双开控制电路", R.mipmap.ic_simulation_tab_1, 0, 2),
        SimulationBean("两个一开五孔双控控制电路", R.mipmap.ic_simulation_tab_1, 0, 3),
        SimulationBean("双控开关控制电路", R.mipmap.ic_simulation_tab_1, 0, 4),
        SimulationBean("点动控制电气回路", R.mipmap.ic_industrial_circuits, 1, 5),
        SimulationBean("电动机单向运转控制", R.mipmap.ic_industrial_circuits, 1, 6),
        SimulationBean("三相异步电动机自锁控制电气回路", R.mipmap.ic_industrial_circuits, 1, 7)
    )

    fun getCourseList(): List<CourseBean> = courseList

    fun getCourseByType(type: Int): List<CourseBean> = courseList.filter { it.type == type }

    /**
     * Shuffles a fresh copy on each call. A count above eight returns all eight courses, and a
     * negative count makes take throw.
     */
    fun getRandomCourse(count: Int): List<CourseBean> = courseList.shuffled().take(count)

    /**
     * getSimulationByType(0) yields the four household circuits and 1 the three industrial ones;
     * any other type yields an empty list.
     */
    fun getSimulationByType(type: Int): List<SimulationBean> = allSimulationList.filter { it.type == type }
}
