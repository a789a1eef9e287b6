/* Stand-in: the layout node constructor's type (the stand-in has one node kind; see Composer.createNode). */
package unnamed;

public interface NodeFactory {
}
