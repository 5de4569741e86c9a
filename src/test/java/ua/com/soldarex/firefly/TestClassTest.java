/*
 * Checks that TestClass.fromNumber adds two with int overflow: 1 gives 3, and Integer.MAX_VALUE
 * wraps to Integer.MIN_VALUE + 1.
 */
package ua.com.soldarex.firefly;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TestClassTest {
    @Test
    public void fromNumberAddsTwoAndWraps() {
        assertEquals(3, TestClass.fromNumber(1));
        assertEquals(Integer.MIN_VALUE + 1, TestClass.fromNumber(Integer.MAX_VALUE));
    }
}
