/*
 * Holds a risk description, a product's id and name, and a risk amount, with value-based equality
 * over all four fields. equals, canEqual and hashCode work together: two instances match only when
 * every field matches, nulls included, and matching instances always get the same hash.
 */
package com.alravio.product.pojo;

public class DutyViewPojo {
   private String riskDesc;
   private Long productId;
   private String productName;
   private Double riskAmount;

   public String getRiskDesc() {
      return this.riskDesc;
   }

   public Long getProductId() {
      return this.productId;
   }

   public String getProductName() {
      return this.productName;
   }

   public Double getRiskAmount() {
      return this.riskAmount;
   }

   public void setRiskDesc(final String riskDesc) {
      this.riskDesc = riskDesc;
   }

   public void setProductId(final Long productId) {
      this.productId = productId;
   }

   public void setProductName(final String productName) {
      this.productName = productName;
   }

   public void setRiskAmount(final Double riskAmount) {
      this.riskAmount = riskAmount;
   }

   /**
    * Fields are compared in declaration order, and the first mismatch returns false; null equals
    * only null. riskAmount uses Double.equals, which compares bit patterns, so NaN matches NaN
    * while 0.0 and -0.0 differ.
    */
   @Override
   public boolean equals(final Object o) {
      if (o == this) return true;
      if (!(o instanceof DutyViewPojo)) return false;
      final DutyViewPojo other = (DutyViewPojo) o;
      // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
      // can refuse a plain DutyViewPojo and keep equals symmetric.
      if (!other.canEqual(this)) return false;
      final Object this$riskDesc = this.getRiskDesc();
      final Object other$riskDesc = other.getRiskDesc();
      if (this$riskDesc == null ? other$riskDesc != null : !this$riskDesc.equals(other$riskDesc)) return false;
      final Object this$productId = this.getProductId();
      final Object other$productId = other.getProductId();
      if (this$productId == null ? other$productId != null : !this$productId.equals(other$productId)) return false;
      final Object this$productName = this.getProductName();
      final Object other$productName = other.getProductName();
      if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
         return false;
      final Object this$riskAmount = this.getRiskAmount();
      final Object other$riskAmount = other.getRiskAmount();
      if (this$riskAmount == null ? other$riskAmount != null : !this$riskAmount.equals(other$riskAmount)) return false;
      return true;
   }

   protected boolean canEqual(final Object other) {
      return other instanceof DutyViewPojo;
   }

   @Override
   public int hashCode() {
      // Each field is folded in as result*59 plus its hash, with 43 used for null; an all-null
      // instance gives 1→102→6061→357642→21100921, and larger values wrap around int without
      // error.
      final int PRIME = 59;
      int result = 1;
      final Object $riskDesc = this.getRiskDesc();
      result = result * PRIME + ($riskDesc == null ? 43 : $riskDesc.hashCode());
      final Object $productId = this.getProductId();
      result = result * PRIME + ($productId == null ? 43 : $productId.hashCode());
      final Object $productName = this.getProductName();
      result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
      final Object $riskAmount = this.getRiskAmount();
      result = result * PRIME + ($riskAmount == null ? 43 : $riskAmount.hashCode());
      return result;
   }

   @Override
   public String toString() {
      // Null fields print as null, and riskAmount prints in Double's own format, so an amount of
      // 1000 shows as 1000.0.
      return "DutyViewPojo(riskDesc=" + this.getRiskDesc() + ", productId=" + this.getProductId() + ", productName=" + this.getProductName() + ", riskAmount=" + this.getRiskAmount() + ")";
   }
}
