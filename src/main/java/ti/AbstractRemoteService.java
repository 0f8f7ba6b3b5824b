/*
 * Abstract subclass of RemoteServiceStub that adds no members of its own.
 */
package ti;

public abstract class AbstractRemoteService extends RemoteServiceStub {
}
