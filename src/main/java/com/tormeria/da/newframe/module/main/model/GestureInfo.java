/*
 * Holds twelve int gesture settings, six for each earbud: short press, double, triple, quadruple
 * and quintuple click, and long press. Each field has a plain getter and setter with no range
 * check, and toString prints all twelve for logs.
 */
package com.tormeria.da.newframe.module.main.model;

public class GestureInfo {

    /**
     * 左耳短按
     */

    private int left_short_press;
    /**
     * 左耳双击
     */
    private int left_double_click;
    /**
     * 左耳三击
     */
    private int left_three_click;

    /**
     * 左耳四击
     */
    private int left_four_click;
    /**
     * 左耳五击
     */
    private int left_five_click;


    /**
     * 左耳长按
     */
    private int left_long_press;


    /**
     * 右耳短按
     */

    private int right_short_press;
    /**
     * 右耳双击
     */
    private int right_double_click;
    /**
     * 右耳三击
     */
    private int right_three_click;

    /**
     * 右耳四击
     */
    private int right_four_click;
    /**
     * 右耳五击
     */
    private int right_five_click;


    /**
     * 右耳长按
     */
    private int right_long_press;


    /**
     * A gesture that was never set reads as 0, the int default. Such an object can't be told apart
     * from one whose value was set to 0 on purpose.
     */
    public int getLeft_short_press() {
        return left_short_press;
    }

    /**
     * Accessor names keep the fields' underscores, as in setLeft_short_press, so property names
     * derived from these accessors match the field names exactly.
     */
    public void setLeft_short_press(int left_short_press) {
        this.left_short_press = left_short_press;
    }

    public int getLeft_double_click() {
        return left_double_click;
    }

    public void setLeft_double_click(int left_double_click) {
        this.left_double_click = left_double_click;
    }

    public int getLeft_three_click() {
        return left_three_click;
    }

    public void setLeft_three_click(int left_three_click) {
        this.left_three_click = left_three_click;
    }

    public int getLeft_four_click() {
        return left_four_click;
    }

    public void setLeft_four_click(int left_four_click) {
        this.left_four_click = left_four_click;
    }

    public int getLeft_five_click() {
        return left_five_click;
    }

    public void setLeft_five_click(int left_five_click) {
        this.left_five_click = left_five_click;
    }

    public int getLeft_long_press() {
        return left_long_press;
    }

    public void setLeft_long_press(int left_long_press) {
        this.left_long_press = left_long_press;
    }

    /**
     * The right-side accessors mirror the left side field for field and in the same order. A
     * change to the gestures on one side needs the matching change on the other.
     */
    public int getRight_short_press() {
        return right_short_press;
    }

    public void setRight_short_press(int right_short_press) {
        this.right_short_press = right_short_press;
    }

    public int getRight_double_click() {
        return right_double_click;
    }

    public void setRight_double_click(int right_double_click) {
        this.right_double_click = right_double_click;
    }

    public int getRight_three_click() {
        return right_three_click;
    }

    public void setRight_three_click(int right_three_click) {
        this.right_three_click = right_three_click;
    }

    public int getRight_four_click() {
        return right_four_click;
    }

    public void setRight_four_click(int right_four_click) {
        this.right_four_click = right_four_click;
    }

    public int getRight_five_click() {
        return right_five_click;
    }

    public void setRight_five_click(int right_five_click) {
        this.right_five_click = right_five_click;
    }

    public int getRight_long_press() {
        return right_long_press;
    }

    public void setRight_long_press(int right_long_press) {
        this.right_long_press = right_long_press;
    }

    /**
     * Left values print bare, while right values are wrapped in single quotes. For example,
     * left_short_press=3 appears next to right_short_press='3', so anything reading these logs
     * must accept both forms.
     */
    @Override
    public String toString() {
        return "GestureInfo{" +
                "left_short_press=" + left_short_press +
                ", left_double_click=" + left_double_click +
                ", left_three_click=" + left_three_click +
                ", left_four_click=" + left_four_click +
                ", left_five_click=" + left_five_click +
                ", left_long_press=" + left_long_press +
                ", right_short_press='" + right_short_press + '\'' +
                ", right_double_click='" + right_double_click + '\'' +
                ", right_three_click='" + right_three_click + '\'' +
                ", right_four_click='" + right_four_click + '\'' +
                ", right_five_click='" + right_five_click + '\'' +
                ", right_long_press='" + right_long_press + '\'' +
                '}';
    }
}
