/*
 * Request bean carrying a template type plus three paging values (current page, offset and limit),
 * all stored as unparsed strings.
 */
package com.calvafen.cloudcabinet.http.request;

public class SingleCabinetReq {

    private String templateType;
    /**
     * currentPage, offset and limit are kept as text with no validation, so a null or non-numeric
     * value passes through unchanged.
     */
    private String currentPage;
    private String offset;
    private String limit;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
