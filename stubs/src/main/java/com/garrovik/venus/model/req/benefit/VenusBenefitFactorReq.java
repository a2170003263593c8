/*
 * Stand-in for the maker's shared library type VenusBenefitFactorReq, which no registry serves.
 * Only a parameter type of NewPlanBookService here; no member is used.
 */
package com.garrovik.venus.model.req.benefit;

import java.io.Serializable;

public class VenusBenefitFactorReq implements Serializable {

    private static final long serialVersionUID = 1L;
}
