/*
 * Exposes one shared array of twelve integer attribute identifiers as a public constant.
 */
package app.attrs;

abstract public class AttrIds {
    static final public int[] attributeIds = new int[]{0x10101c4, 0x10101eb, 0x10101f1, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400d6, 0x7f040125, 0x7f04014a, 0x7f040157};
}
