/*
 * Builds named elements under two separate keys and checks how u, f, p and k behave with j.b, with
 * one element and with two combined, and how toString orders the elements. A second test checks
 * that an element built with e_2.b and marked f_2 always prints last.
 */
package I3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineContextTest {
    /**
     * Two separate e_2 instances, so an element under one is never found with the other.
     */
    static final h_2 FIRST = new e_2();
    static final h_2 SECOND = new e_2();

    /**
     * The name only feeds toString, so the expected strings below are built from element names.
     */
    static class Element extends a {
        final String name;

        Element(h_2 key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Uses e_2.b instead of FIRST or SECOND and implements f_2; the second test expects it to
     * print last whatever order it was added in.
     */
    static final class Interceptor extends Element implements f_2 {
        Interceptor() {
            super(e_2.b, "I");
        }
    }

    @Test
    public void plusFoldGetAndMinusKeyOverEmptyOneAndCombined() {
        Element first = new Element(FIRST, "A");
        Element second = new Element(SECOND, "B");

        // The test expects u with j.b on either side to return first itself, f to find nothing, p
        // to return j.b itself and k to return its start value unchanged.
        assertSame(first, j.b.u(first));
        assertSame(first, first.u(j.b));
        assertNull(j.b.f(FIRST));
        assertSame(j.b, j.b.p(FIRST));
        assertEquals("x", j.b.k("x", b.g));

        // With one element, f and p with its own key give it and j.b; with another key, f gives
        // null and p returns it unchanged.
        assertSame(first, first.f(FIRST));
        assertNull(first.f(SECOND));
        assertSame(j.b, first.p(FIRST));
        assertSame(first, first.p(SECOND));
        assertEquals("A", first.k("", b.g));

        // After combining, each element is found by its own key, and k is expected to give "A, B"
        // in the order of combining.
        i_2 both = first.u(second);
        assertSame(first, both.f(FIRST));
        assertSame(second, both.f(SECOND));
        assertEquals("A, B", both.k("", b.g));
        assertSame(second, both.p(FIRST));
        assertSame(first, both.p(SECOND));
        // p with e_2.b, a key neither element uses, is expected to return the same object.
        assertSame(both, both.p(e_2.b));

        Element replacement = new Element(FIRST, "A2");
        // Adding an element under a key already present keeps the newer one and moves it to the
        // end, giving [B, A2] rather than [A2, B].
        i_2 replaced = both.u(replacement);
        assertSame(replacement, replaced.f(FIRST));
        assertEquals("[B, A2]", replaced.toString());
    }

    @Test
    public void theInterceptorStaysOutermost() {
        Element first = new Element(FIRST, "A");
        Interceptor interceptor = new Interceptor();

        assertEquals("[A, I]", first.u(interceptor).toString());
        assertEquals("[A, B, I]", first.u(interceptor).u(new Element(SECOND, "B")).toString());
        assertEquals("[B, I]", interceptor.u(new Element(SECOND, "B")).toString());
    }
}
