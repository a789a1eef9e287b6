/*
 * A TreeNode whose string form is always "<Head>".
 */
package unnamed;

public final class HeadNode extends TreeNode {
  @Override
  public final String toString() {
    return "<Head>";
  }
}
