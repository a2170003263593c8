/*
 * Holds one chart series: a code, its name and parallel x and y value lists. equals, hashCode and
 * toString each cover all four fields, so two instances with equal fields, including lists with
 * the same elements in the same order, compare equal and hash alike.
 */
package com.alravio.product.pojo;

import java.util.List;

public class RiskShowPojo {
    private String code;        //到期年龄
    private String codeName;    //到期类型
    private List<String> xVals; //x轴
    private List<String> yVals; //y轴

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * Named with a capital X, so JavaBeans introspection reports the property as XVals, not xVals.
     */
    public List<String> getXVals() {
        return xVals;
    }

    public List<String> getYVals() {
        return yVals;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setXVals(List<String> XVals) {
        this.xVals = XVals;
    }

    public void setYVals(List<String> yVals) {
        this.yVals = yVals;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RiskShowPojo)) return false;
        RiskShowPojo other = (RiskShowPojo) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to reject base instances.
        if (!other.canEqual(this)) return false;
        Object this$code = this.getCode();
        Object other$code = other.getCode();
        // Each field check treats two nulls as equal and a null against a non-null as unequal.
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        Object this$codeName = this.getCodeName();
        Object other$codeName = other.getCodeName();
        if (this$codeName == null ? other$codeName != null : !this$codeName.equals(other$codeName)) return false;
        Object this$XVals = this.getXVals();
        Object other$XVals = other.getXVals();
        if (this$XVals == null ? other$XVals != null : !this$XVals.equals(other$XVals)) return false;
        Object this$yVals = this.getYVals();
        Object other$yVals = other.getYVals();
        if (this$yVals == null ? other$yVals != null : !this$yVals.equals(other$yVals)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof RiskShowPojo;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $code = this.getCode();
        // A null field adds 43 in place of a hash; with all four fields null the result runs 1,
        // 102, 6061, 357642, 21100921.
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        Object $codeName = this.getCodeName();
        result = result * PRIME + ($codeName == null ? 43 : $codeName.hashCode());
        Object $XVals = this.getXVals();
        result = result * PRIME + ($XVals == null ? 43 : $XVals.hashCode());
        Object $yVals = this.getYVals();
        result = result * PRIME + ($yVals == null ? 43 : $yVals.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as null; lists print through their own toString.
        return "RiskShowPojo(code=" + this.getCode() + ", codeName=" + this.getCodeName() + ", xVals=" + this.getXVals() + ", yVals=" + this.getYVals() + ")";
    }
}
