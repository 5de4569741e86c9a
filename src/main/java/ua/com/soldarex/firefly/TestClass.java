/*
 * Adds two to the given number, so 5 returns 7.
 */
package ua.com.soldarex.firefly;

class TestClass{
    static int fromNumber(int number){
        return number+2;
    }
}
