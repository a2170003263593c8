/*
 * Pairs a snapshot id with a plan id for a request, both as plain strings.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class SnapshotReq implements Serializable {


    private static final long serialVersionUID = -6635614248148803309L;
    private String snapshotId;
    private String planId;
}
