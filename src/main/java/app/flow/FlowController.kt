package app.flow

import app.session.SharedDataStore

/**
 * The shared client's flow controller: ConfigLambda id 28 registers it as a Koin single built
 * from one graph value. No app file reads it or calls a member of it, so the value's type is not
 * shown by the code; it takes the session store, the graph's value the shared client's other
 * singles are built on.
 */
class FlowController(sharedDataStore: SharedDataStore)
