/*
 * Holds a plan count for one user id, and the Integer wrapper lets the count be null.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class HermesAgencyResp implements Serializable {

    private static final long serialVersionUID = 8223895231866392536L;

    private String userId;

    private Integer planNum;

}
