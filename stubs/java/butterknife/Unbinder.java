/* Stand-in for ButterKnife 8's Unbinder (stubs/: ButterKnife 7 and 8 in one; see README). */
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
