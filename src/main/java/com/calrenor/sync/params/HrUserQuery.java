/*
 * Carries the person filters passed to the remote person fetch, extending FetchJsonStr. All four
 * fields are plain strings with no validation or defaults. The scheduler's new HrUserQuery()
 * therefore leaves every filter null, so no person filter is set.
 */
package com.calrenor.sync.params;

import com.calrenor.sync.results.FetchJsonStr;

/**
 * @Description HR人员查询参数
 */
public class HrUserQuery extends FetchJsonStr {

    /**
     * 人员状态
     */
    private String status;

    /**
     * 工资发放地
     */
    private String payrollPlace;

    /**
     * 工资发放注册账套
     */
    private String payPlace;

    /**
     * 是否PS源数据
     */
    private String isPsSource;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayrollPlace() {
        return payrollPlace;
    }

    public void setPayrollPlace(String payrollPlace) {
        this.payrollPlace = payrollPlace;
    }

    public String getPayPlace() {
        return payPlace;
    }

    public void setPayPlace(String payPlace) {
        this.payPlace = payPlace;
    }

    /**
     * isPsSource is a String rather than a boolean, so no value is checked here. What counts as
     * valid depends on the remote service that receives it.
     */
    public String getIsPsSource() {
        return isPsSource;
    }

    public void setIsPsSource(String isPsSource) {
        this.isPsSource = isPsSource;
    }
}
