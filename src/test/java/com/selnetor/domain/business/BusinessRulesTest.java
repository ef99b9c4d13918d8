/*
 * Checks the static lookups of the id enums, which accept ids as strings or integers: known ids
 * map to their flag, name or constant, while unknown or empty ids answer false, null or an empty
 * name.
 */
package com.selnetor.domain.business;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The id rules that the product list, booking and passenger rows rest on. */
public class BusinessRulesTest {
    @Test
    public void onlyAPersonIsNotAPart() {
        // Id "1" is the single unit that is not a part; 2 and 3 are parts, while 9 and "" are
        // unknown and answer false.
        assertFalse(UnitEnum.isPart("1"));
        assertTrue(UnitEnum.isPart("2"));
        assertTrue(UnitEnum.isPart(3));
        assertFalse(UnitEnum.isPart(9));
        assertFalse(UnitEnum.isPart(""));
    }

    @Test
    public void onlyTheValidStatusCanBeBooked() {
        assertTrue(ProductStatusEnum.isValid("1"));
        assertFalse(ProductStatusEnum.isValid(2));
        assertFalse(ProductStatusEnum.isValid(0));
        assertEquals("已售罄", ProductStatusEnum.getName("2"));
    }

    @Test
    public void namesFollowTheirIds() {
        assertEquals("邮轮", ProductTypeEnum.getName("5"));
        assertEquals(ProductTypeEnum.TEAM, ProductTypeEnum.getEnum(0));
        assertNull(ProductTypeEnum.getEnum(""));
        // An unknown id answers an empty name, not null.
        assertEquals("", ProductTypeEnum.getName(42));
        assertEquals("女", GenderEnum.getName("2"));
        assertEquals("儿童", ContactsTypeEnum.getName(2));
    }
}
