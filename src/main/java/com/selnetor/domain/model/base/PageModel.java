/*
 * Current page and page count. Since currentNumber is 0-based, a list of 3 pages runs from 0 to 2,
 * so the last page has currentNumber equal to totalPages - 1.
 */
package com.selnetor.domain.model.base;

import java.io.Serializable;

/**
 * Paging of a list answer: currentNumber is 0-based.
 */
public class PageModel implements Serializable {
    private int currentNumber;
    private int totalPages;

    public int getCurrentNumber() { return currentNumber; }
    public void setCurrentNumber(int currentNumber) { this.currentNumber = currentNumber; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
}
