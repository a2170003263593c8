/*
 * Stand-in for the maker's shared library type com.entity.response.PageResp, which no registry serves.
 * Written from its callers here: a page of records with its current page and total count.
 */
package com.entity.response;

import java.io.Serializable;
import java.util.List;

public class PageResp<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer currentPage;
    private Long total;
    private List<T> dataList;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
