/*
 * Final class implementing AdapterContracts.AdapterListener, declaring no members of its own.
 */
package adapter.bridge;

import adapter.base.AdapterContracts;

public final class BaseAdapterImpl implements AdapterContracts.AdapterListener {
}
