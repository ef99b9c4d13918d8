package com.selnetor.data.entity.base;

import java.io.Serializable;

/**
 * Paging of a list answer: currentNumber is 0-based.
 */
public class PageEntity implements Serializable {
    public int currentNumber;
    public int totalPages;
}
