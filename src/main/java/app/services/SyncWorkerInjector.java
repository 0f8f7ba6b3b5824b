package app.services;

/** Hilt injector marker that ServiceComponent implements; no service in the tree injects through it. */
public interface SyncWorkerInjector {
}
