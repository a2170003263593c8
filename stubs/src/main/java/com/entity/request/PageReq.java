/*
 * Stand-in for the maker's shared library type com.entity.request.PageReq, which no registry serves.
 * Written from its callers here: CompanyListReq and ProductListReq extend it; no member is used.
 */
package com.entity.request;

import java.io.Serializable;

public class PageReq implements Serializable {

    private static final long serialVersionUID = 1L;
}
